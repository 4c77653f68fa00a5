/*
 * A no-argument action that sends one fixed event through onEvent, chosen by eventType. Type 0
 * sends LoadPresetStyles, 1 sends RemoveCover, 2 sends UndoAiGenerate for INTRO, 3 sends
 * CaseMapAction.Load, and any other value sends ChatComponentItem.EVIDENCE.
 */
package com.peldavex.ai.compose.feature.case_.view;

import com.peldavex.ai.compose.feature.chat.view.component.ChatComponentItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import ai.feature.mvi.CaseCreateAction;
import ai.feature.mvi.CaseMapAction;
import ai.feature.mvi.GenerateTarget;

public final class NavigationEventAction implements Function0 {
    public final int eventType;
   /**
    * Receives objects of different types across the branches, so its handler must accept
    * CaseCreateAction, CaseMapAction and ChatComponentItem values.
    */
   public final Function1 onEvent;

    public NavigationEventAction(int type, Function1 onEvent) {
        this.eventType = type;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        switch (eventType) {
            case 0:
                this.onEvent.invoke(CaseCreateAction.LoadPresetStyles.INSTANCE);
                break;
            case 1:
                this.onEvent.invoke(CaseCreateAction.RemoveCover.INSTANCE);
                break;
            case 2:
                this.onEvent.invoke(new CaseCreateAction.UndoAiGenerate(GenerateTarget.INTRO));
                break;
            case 3:
                this.onEvent.invoke(CaseMapAction.Load.INSTANCE);
                break;
            default:
                this.onEvent.invoke(ChatComponentItem.EVIDENCE);
                break;
        }

        return Unit.INSTANCE;
    }
}
