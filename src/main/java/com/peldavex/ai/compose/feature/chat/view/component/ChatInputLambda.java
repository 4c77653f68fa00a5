/*
 * Replays thirteen captured values into EvidenceRewardDialogKt.EvidencePaperDialogWindow on each
 * invoke and returns kotlin.f0_2.a. Eleven of them go before the composer, and the last two ints
 * fill the two h.a-wrapped integer slots after it.
 */
package com.peldavex.ai.compose.feature.chat.view.component;

public final class ChatInputLambda implements fj.p_2 {
    public final int actionDetail;
    public final String actionText;
    public final String actionTitle;
    public final boolean descriptionText;
    /**
     * Typed Object, so no type check happens here. It is passed on unchanged as the fifth
     * argument.
     */
    public final Object evidencePaperContent;
    public final String evidencePaperHint;
    public final String evidencePaperTitle;
    public final fj.a_2 onClick;
    public final fj.a_2 onDismiss;
    public final boolean onHomeDetailEventName;
    public final String onUserRowEventName;
    public final fj.a_2 selectedPrompt;
    public final int showVoice;

    /**
     * The strings and the Object come first, then the two booleans, then the three callbacks.
     * invoke forwards them in exactly this order, so reordering parameters of the same type would
     * silently swap arguments.
     */
    public ChatInputLambda(String actionTitle, String actionText, String onUserRowEventName, String evidencePaperTitle, Object evidencePaperContent, String evidencePaperHint, boolean descriptionText, boolean onHomeDetailEventName, fj.a_2 selectedPrompt, fj.a_2 onClick, fj.a_2 onDismiss, int showVoice, int actionDetail) {
        this.actionTitle = actionTitle;
        this.actionText = actionText;
        this.onUserRowEventName = onUserRowEventName;
        this.evidencePaperTitle = evidencePaperTitle;
        this.evidencePaperContent = evidencePaperContent;
        this.evidencePaperHint = evidencePaperHint;
        this.descriptionText = descriptionText;
        this.onHomeDetailEventName = onHomeDetailEventName;
        this.selectedPrompt = selectedPrompt;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.showVoice = showVoice;
        this.actionDetail = actionDetail;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerObj;
        ((Number) changedObj).intValue();
        // showVoice has its lowest bit set before h.a, so 6 becomes 7. actionDetail is wrapped as
        // is.
        EvidenceRewardDialogKt.EvidencePaperDialogWindow(this.actionTitle, this.actionText, this.onUserRowEventName, this.evidencePaperTitle, this.evidencePaperContent, this.evidencePaperHint, this.descriptionText, this.onHomeDetailEventName, this.selectedPrompt, this.onClick, this.onDismiss, composer, androidx.compose.runtime.h.a(this.showVoice | 1), androidx.compose.runtime.h.a(this.actionDetail));
        return kotlin.f0_2.a;
    }
}
