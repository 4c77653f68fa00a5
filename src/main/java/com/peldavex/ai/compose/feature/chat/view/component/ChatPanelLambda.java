/*
 * Captures the model switch sheet's inputs and, when invoked, passes them with a fixed trailing
 * value to ModelSwitchSheetContent.ModelSwitchSheet, returning kotlin.f0_2.a.
 */
package com.peldavex.ai.compose.feature.chat.view.component;

import java.util.List;

public final class ChatPanelLambda implements fj.p_2 {
    public final List actionText;
    public final fj.l_2 actionTitle;
    public final fj.a_2 labeledValue;
    public final String onClickEventName;
    public final String onDismissEventName;
    public final fj.a_2 onHomeDetailEventName;
    public final boolean selectedPrompt;

    /**
     * Stored values are forwarded in this parameter order: the flag, the list, two strings, a
     * callback, a one-argument callback, then a callback.
     */
    public ChatPanelLambda(boolean selectedPrompt, List actionText, String onClickEventName, String onDismissEventName, fj.a_2 labeledValue, fj.l_2 actionTitle, fj.a_2 onHomeDetailEventName, int changed) {
        this.selectedPrompt = selectedPrompt;
        this.actionText = actionText;
        this.onClickEventName = onClickEventName;
        this.onDismissEventName = onDismissEventName;
        this.labeledValue = labeledValue;
        this.actionTitle = actionTitle;
        this.onHomeDetailEventName = onHomeDetailEventName;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerObj;
        ((Number) changedObj).intValue();
        // The h.a argument is the constant 1597441, set here rather than taken from any field, so
        // it is the same whatever was captured. The change value is only checked to be a Number.
        ModelSwitchSheetContent.ModelSwitchSheet(this.selectedPrompt, this.actionText, this.onClickEventName, this.onDismissEventName, this.labeledValue, this.actionTitle, this.onHomeDetailEventName, composer, androidx.compose.runtime.h.a(1597441));
        return kotlin.f0_2.a;
    }
}
