/*
 * Sends one preset value to a callback, chosen by the index given at construction: a marker-mode
 * toggle, the Integer 2, a user info load, or the Integer 0 for any other index.
 */
package com.peldavex.ai.compose.feature.case_.view;

import ai.feature.mvi.CaseMapAction;
import kotlin.Unit;
import app.state2.UserAction;

public final class CaseTabClickAction implements fj.a_2 {
    public final int index;
    public final fj.l_2 onSelected;

    public CaseTabClickAction(final int index, final fj.l_2 onSelected) {
        this.index = index;
        this.onSelected = onSelected;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                onSelected.invoke(CaseMapAction.ToggleMarkerMode.INSTANCE);
                break;
            case 1:
                onSelected.invoke(2);
                break;
            case 2:
                onSelected.invoke(UserAction.LoadInfo.INSTANCE);
                break;
            // Every index other than 0, 1 and 2, including negative ones, sends the boxed Integer
            // 0.
            default:
                onSelected.invoke(0);
                break;
        }
        return Unit.INSTANCE;
    }
}
