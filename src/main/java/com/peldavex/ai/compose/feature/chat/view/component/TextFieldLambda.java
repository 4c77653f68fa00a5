/*
 * Replays captured text, two callbacks, an androidx.compose.ui.i_2 value, an
 * androidx.compose.ui.focus.a0_2 value and two flags into InvestChatComponentsKt.ChatInputBar on
 * each invoke, returning kotlin.f0_2.a.
 */
package com.peldavex.ai.compose.feature.chat.view.component;

public final class TextFieldLambda implements fj.p_2 {
    public final boolean evidencePaperTitle;
    public final String labeledValue;
    public final int onHomeDetailEventName;
    public final fj.a_2 onUserRowEventName;
    public final androidx.compose.ui.focus.a0_2 selectedPrompt;
    public final fj.l_2 actionDetail;
    public final androidx.compose.ui.i_2 actionText;
    public final boolean actionTitle;
    public final String descriptionText;
    public final int defaultFlags;

    /**
     * The parameter order is the argument order invoke uses: eight ChatInputBar arguments, then
     * the int that goes through h.a, then the raw trailing int.
     */
    public TextFieldLambda(String descriptionText, fj.l_2 actionDetail, fj.a_2 onUserRowEventName, androidx.compose.ui.i_2 actionText, boolean evidencePaperTitle, androidx.compose.ui.focus.a0_2 selectedPrompt, boolean actionTitle, String labeledValue, int onHomeDetailEventName, int defaultFlags) {
        this.descriptionText = descriptionText;
        this.actionDetail = actionDetail;
        this.onUserRowEventName = onUserRowEventName;
        this.actionText = actionText;
        this.evidencePaperTitle = evidencePaperTitle;
        this.selectedPrompt = selectedPrompt;
        this.actionTitle = actionTitle;
        this.labeledValue = labeledValue;
        this.onHomeDetailEventName = onHomeDetailEventName;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerObj;
        ((Number) changedObj).intValue();
        // onHomeDetailEventName has bit 0 forced on before h.a, so 10 becomes 11, while
        // defaultFlags is passed last unchanged. The change value only has to be a Number.
        InvestChatComponentsKt.ChatInputBar(this.descriptionText, this.actionDetail, this.onUserRowEventName, this.actionText, this.evidencePaperTitle, this.selectedPrompt, this.actionTitle, this.labeledValue, composer, androidx.compose.runtime.h.a(this.onHomeDetailEventName | 1), this.defaultFlags);
        return kotlin.f0_2.a;
    }
}
