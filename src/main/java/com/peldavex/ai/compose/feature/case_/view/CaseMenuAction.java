/*
 * Sends one preset value to a selection callback, chosen by the index given at construction.
 * Indexes 0 to 5 each map to a different object, and any other index sends
 * PasswordEvent.DeleteDigit.
 */
package com.peldavex.ai.compose.feature.case_.view;

import ai.feature.mvi.CaseMapAction;
import ai.feature.mvi.RoleAction;
import com.peldavex.ai.compose.feature.chat.view.component.ChatComponentItem;
import kotlin.Unit;
import app.signup.model.PasswordEvent;
import app.state2.UserAction;

public final class CaseMenuAction implements fj.a_2 {
    public final int index;
    public final fj.l_2 onSelected;

    public CaseMenuAction(final int index, final fj.l_2 onSelected) {
        this.index = index;
        this.onSelected = onSelected;
    }

    @Override
    public final Object invoke() {
        // The values passed on have unrelated types, including a boxed Integer for case 2, so
        // onSelected receives them only as Object.
        switch (this.index) {
            case 0:
                onSelected.invoke(CaseMapAction.ClearMarkers.INSTANCE);
                break;
            case 1:
                onSelected.invoke(RoleAction.GenerateRoles.INSTANCE);
                break;
            case 2:
                onSelected.invoke(0);
                break;
            case 3:
                onSelected.invoke(ChatComponentItem.INTERROGATE);
                break;
            case 4:
                onSelected.invoke(ChatComponentItem.SETTINGS);
                break;
            case 5:
                onSelected.invoke(UserAction.ToggleFollow.INSTANCE);
                break;
            // Any index outside 0 to 5, including negative ones, ends up here.
            default:
                onSelected.invoke(PasswordEvent.DeleteDigit.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
