/*
 * Renders ModelSwitchSheetContent.ModelSwitchAnimatedContent from captured values, reading its
 * first argument from the l1_2 holder at call time. It does this only when composer.B accepts the
 * low bits of the change value; otherwise it calls composer.u().
 */
package com.peldavex.ai.compose.feature.chat.view.component;

import androidx.compose.runtime.l1_2;

import java.util.List;

public final class ChatListLambda implements fj.p_2 {
    public final List actionDetail;
    public final String actionText;
    public final fj.l_2 actionTitle;
    public final String descriptionText;
    /**
     * Read through getValue() on each invoke rather than copied at construction, so the flag
     * passed on reflects the holder at render time. A value that is not a Boolean makes the cast
     * throw.
     */
    public final l1_2 labeledValue;
    public final fj.a_2 onClick;
    public final fj.a_2 onDismiss;

    public ChatListLambda(List actionDetail, String actionText, String descriptionText, fj.a_2 onClick, fj.l_2 actionTitle, fj.a_2 onDismiss, l1_2 labeledValue) {
        this.actionDetail = actionDetail;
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
        int intValue = ((Number) changedObj).intValue();
        // A change value of 2 gives bit 0 and false; a change value of 3 gives 1 and true.
        if (composer.B(intValue & 1, (intValue & 3) != 2)) {
            // The trailing int here is a literal 0, not wrapped through h.a.
            ModelSwitchSheetContent.ModelSwitchAnimatedContent((Boolean) this.labeledValue.getValue(), this.actionDetail, this.actionText, this.descriptionText, this.onClick, this.actionTitle, this.onDismiss, composer, 0);
        } else {
            composer.u();
        }
        return kotlin.f0_2.a;
    }
}
