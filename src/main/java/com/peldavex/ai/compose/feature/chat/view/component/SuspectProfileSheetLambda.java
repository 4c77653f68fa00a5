/*
 * Replays seven captured arguments into SuspectProfileSheetKt.SuspectProfileSheet on each invoke,
 * followed by two ints: labeledValue through h.a with bit 0 set, and showVoice passed raw.
 */
package com.peldavex.ai.compose.feature.chat.view.component;

public final class SuspectProfileSheetLambda implements fj.p_2 {
    public final String actionTitle;
    public final String actionText;
    /**
     * Kept as an Object and passed on as the third argument without any cast here.
     */
    public final Object actionDetail;
    public final String descriptionText;
    public final int labeledValue;
    public final fj.a_2 onClick;
    public final androidx.compose.ui.i_2 onDismiss;
    public final String selectedPrompt;
    public final int showVoice;

    /**
     * The seven sheet arguments come first, in the same order invoke forwards them, and the two
     * ints come last.
     */
    public SuspectProfileSheetLambda(String actionTitle, String actionText, Object actionDetail, String descriptionText, fj.a_2 onClick, androidx.compose.ui.i_2 onDismiss, String selectedPrompt, int labeledValue, int showVoice) {
        this.actionTitle = actionTitle;
        this.actionText = actionText;
        this.actionDetail = actionDetail;
        this.descriptionText = descriptionText;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.selectedPrompt = selectedPrompt;
        this.labeledValue = labeledValue;
        this.showVoice = showVoice;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerObj;
        ((Number) changedObj).intValue();
        // labeledValue | 1 turns 0 into 1 and leaves 1 unchanged. showVoice does not go through
        // h.a at all.
        SuspectProfileSheetKt.SuspectProfileSheet(this.actionTitle, this.actionText, this.actionDetail, this.descriptionText, this.onClick, this.onDismiss, this.selectedPrompt, composer, androidx.compose.runtime.h.a(this.labeledValue | 1), this.showVoice);
        return kotlin.f0_2.a;
    }
}
