/*
 * An action that, when invoked, sends one fixed value to a stored callback. The variant chooses
 * the value from a mix of Integers, enum constants, shared event instances, a freshly built undo
 * action, and an empty String. Each invoke calls the callback once and returns Unit.
 */
package com.peldavex.ai.compose.feature.case_.component;

import app.state2.UserAction;
import com.peldavex.ai.compose.feature.case_.model.CaseStyleMode;
import com.peldavex.ai.compose.feature.case_.model.MentionType;
import com.peldavex.ai.compose.feature.chat.view.component.ChatComponentItem;

import functions.ActionCallback;
import functions.Function1;
import ai.feature.mvi.CaseCreateAction;
import ai.feature.mvi.CaseMapAction;
import ai.feature.mvi.GenerateTarget;
import rank.RankIntent;
import app.signup.model.PasswordEvent;

import kotlin.Unit;

public final class SelectionCallbackAction implements ActionCallback {
    // Selects which value is passed to the callback.
    public final int variant;
    /**
     * A raw Function1, so each variant relies on its callback accepting the value that branch
     * sends. Nothing here checks this.
     */
    public final Function1 callback;

    public SelectionCallbackAction(int variant, Function1 function1) {
        this.variant = variant;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        Object result;
        ChatComponentItem chatComponentItem;
        // Variants 0, 4 and 6 all send Integer 1. The other cases send distinct values.
        switch (this.variant) {
            case 0:
                Function1 function1 = this.callback;
                Integer valueOf = Integer.valueOf(1);
                function1.invoke(valueOf);
                result = Unit.INSTANCE;
                break;
            // Variant 1 sends MentionType.EVIDENCE.
            case 1:
                Function1 function12 = this.callback;
                MentionType mentionType = MentionType.EVIDENCE;
                function12.invoke(mentionType);
                result = Unit.INSTANCE;
                break;
            // Variant 2 builds a new UndoAiGenerate aimed at BASE_INFO on every invoke, so
            // repeated clicks deliver distinct objects.
            case 2:
                Function1 function13 = this.callback;
                CaseCreateAction.UndoAiGenerate undoAiGenerate = new CaseCreateAction.UndoAiGenerate(GenerateTarget.BASE_INFO);
                function13.invoke(undoAiGenerate);
                result = Unit.INSTANCE;
                break;
            // Variant 3 sends CaseStyleMode.CUSTOM.
            case 3:
                Function1 function14 = this.callback;
                CaseStyleMode caseStyleMode = CaseStyleMode.CUSTOM;
                function14.invoke(caseStyleMode);
                result = Unit.INSTANCE;
                break;
            case 4:
                Function1 function15 = this.callback;
                Integer valueOf2 = Integer.valueOf(1);
                function15.invoke(valueOf2);
                result = Unit.INSTANCE;
                break;
            // Variant 5 sends the shared GeneratePositions instance, so the callback receives the
            // same object each time.
            case 5:
                Function1 function16 = this.callback;
                CaseMapAction.GeneratePositions generatePositions = CaseMapAction.GeneratePositions.INSTANCE;
                function16.invoke(generatePositions);
                result = Unit.INSTANCE;
                break;
            case 6:
                Function1 function17 = this.callback;
                Integer valueOf3 = Integer.valueOf(1);
                function17.invoke(valueOf3);
                result = Unit.INSTANCE;
                break;
            // Variant 7 sends ChatComponentItem.SETTINGS through a local declared before the
            // switch.
            case 7:
                Function1 function18 = this.callback;
                chatComponentItem = ChatComponentItem.SETTINGS;
                function18.invoke(chatComponentItem);
                result = Unit.INSTANCE;
                break;
            // Variant 8 sends the shared ConfirmBlockUser instance.
            case 8:
                Function1 function19 = this.callback;
                UserAction.ConfirmBlockUser confirmBlockUser = UserAction.ConfirmBlockUser.INSTANCE;
                function19.invoke(confirmBlockUser);
                result = Unit.INSTANCE;
                break;
            // Variant 9 is the only one that passes a String, so its callback must take String
            // input.
            case 9:
                Function1 function110 = this.callback;
                function110.invoke("");
                result = Unit.INSTANCE;
                break;
            // Variant 10 sends the shared Back event.
            case 10:
                Function1 function111 = this.callback;
                PasswordEvent.Back back = PasswordEvent.Back.INSTANCE;
                function111.invoke(back);
                result = Unit.INSTANCE;
                break;
            // Variant 11 and any unexpected value, including negatives, send RankIntent.Default
            // rather than failing.
            default:
                Function1 function112 = this.callback;
                RankIntent.Default defaultIntent = RankIntent.Default.INSTANCE;
                function112.invoke(defaultIntent);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
