/*
 * Captures the inputs of the animated model switch content and replays them into
 * ModelSwitchSheetContent.ModelSwitchAnimatedContent on each invoke, returning kotlin.f0_2.a.
 */
package com.peldavex.ai.compose.feature.chat.view.component;

import java.util.List;

public final class ChatContentLambda implements fj.p_2 {
    public final boolean selectedPrompt;
    public final List actionText;
    public final fj.a_2 actionTitle;
    public final String descriptionText;
    public final String onClick;
    public final fj.l_2 onDismiss;
    public final fj.a_2 labeledValue;

    /**
     * The seven stored values are forwarded in this parameter order. The list in actionText is
     * held by reference, so any later change made to that same list is seen on the next invoke.
     */
    public ChatContentLambda(boolean selectedPrompt, List actionText, String descriptionText, String onClick, fj.a_2 actionTitle, fj.l_2 onDismiss, fj.a_2 labeledValue, int changed) {
        this.selectedPrompt = selectedPrompt;
        this.actionText = actionText;
        this.descriptionText = descriptionText;
        this.onClick = onClick;
        this.actionTitle = actionTitle;
        this.onDismiss = onDismiss;
        this.labeledValue = labeledValue;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerObj;
        ((Number) changedObj).intValue();
        // The value given to h.a is the literal 1, whatever was captured. The change value is only
        // required to be a Number.
        ModelSwitchSheetContent.ModelSwitchAnimatedContent(this.selectedPrompt, this.actionText, this.descriptionText, this.onClick, this.actionTitle, this.onDismiss, this.labeledValue, composer, androidx.compose.runtime.h.a(1));
        return kotlin.f0_2.a;
    }
}
