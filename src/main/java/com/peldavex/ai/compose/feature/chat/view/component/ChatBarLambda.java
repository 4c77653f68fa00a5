/*
 * Holds fourteen values captured at construction and, on each invoke, renders
 * InvestChatComponentsKt.InvestTopBar with them and returns kotlin.f0_2.a. Nothing is changed
 * after construction, so repeated calls render the same arguments.
 */
package com.peldavex.ai.compose.feature.chat.view.component;

public final class ChatBarLambda implements fj.p_2 {
    public final int actionDetail;
    public final long actionText;
    public final fj.a_2 descriptionText;
    public final String evidencePaperContent;
    public final String evidencePaperHint;
    public final String evidencePaperTitle;
    public final String label;
    public final String onClick;
    public final fj.a_2 onDismiss;
    public final boolean onHomeDetailEventName;
    public final int onUserRowEventName;
    public final int selectedPrompt;
    public final boolean showVoice;
    public final fj.a_2 voiceButtonEventName;

    /**
     * invoke forwards these values in this parameter order, not in field declaration order. The
     * last three ints fill the integer slots after the composer, so adding a value means editing
     * both lists in step.
     */
    public ChatBarLambda(String evidencePaperTitle, String evidencePaperContent, fj.a_2 descriptionText, fj.a_2 onDismiss, boolean showVoice, String evidencePaperHint, boolean onHomeDetailEventName, long actionText, String onClick, String label, fj.a_2 voiceButtonEventName, int onUserRowEventName, int actionDetail, int selectedPrompt) {
        this.evidencePaperTitle = evidencePaperTitle;
        this.evidencePaperContent = evidencePaperContent;
        this.descriptionText = descriptionText;
        this.onDismiss = onDismiss;
        this.showVoice = showVoice;
        this.evidencePaperHint = evidencePaperHint;
        this.onHomeDetailEventName = onHomeDetailEventName;
        this.actionText = actionText;
        this.onClick = onClick;
        this.label = label;
        this.voiceButtonEventName = voiceButtonEventName;
        this.onUserRowEventName = onUserRowEventName;
        this.actionDetail = actionDetail;
        this.selectedPrompt = selectedPrompt;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerObj;
        ((Number) changedObj).intValue();
        // onUserRowEventName gets its lowest bit forced on before h.a, so 4 becomes 5 and 5 stays
        // 5. actionDetail goes through h.a unchanged, and selectedPrompt is passed raw as the last
        // argument.
        InvestChatComponentsKt.InvestTopBar(this.evidencePaperTitle, this.evidencePaperContent, this.descriptionText, this.onDismiss, this.showVoice, this.evidencePaperHint, this.onHomeDetailEventName, this.actionText, this.onClick, this.label, this.voiceButtonEventName, composer, androidx.compose.runtime.h.a(this.onUserRowEventName | 1), androidx.compose.runtime.h.a(this.actionDetail), this.selectedPrompt);
        return kotlin.f0_2.a;
    }
}
