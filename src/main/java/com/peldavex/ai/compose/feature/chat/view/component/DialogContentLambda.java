/*
 * Renders either an info row or the teen limit dialog, chosen by kind. It casts its two Object
 * fields to the types that branch needs and passes the captured float through unchanged as the
 * third argument.
 */
package com.peldavex.ai.compose.feature.chat.view.component;

import com.peldavex.ai.compose.feature.teen.view.TeenLimitDialogKt;
import com.peldavex.ai.compose.feature.teen.view.TeenLimitInfo;

public final class DialogContentLambda implements fj.p_2 {
    public final int kind;
    public final Object labeledValue;
    public final Object actionText;
    public final float selectedPrompt;

    /**
     * kind is the last parameter: 0 selects InfoRow and any other value, such as 1, selects
     * TeenLimitDialog.
     */
    public DialogContentLambda(Object labeledValue, Object actionText, float selectedPrompt, int changed, int kind) {
        this.kind = kind;
        this.labeledValue = labeledValue;
        this.actionText = actionText;
        this.selectedPrompt = selectedPrompt;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        kotlin.f0_2 unit;
        switch (this.kind) {
            case 0:
                // For kind 0, labeledValue must be a String and actionText a j1.b, or the casts
                // throw ClassCastException.
                String str = (String) labeledValue;
                j1.b detail = (j1.b) actionText;
                androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerObj;
                ((Number) changedObj).intValue();
                // The h.a argument is 7 in this branch but 1 in the other.
                CloseCaseDialogKt.InfoRow(str, detail, selectedPrompt, composer, androidx.compose.runtime.h.a(7));
                unit = kotlin.f0_2.a;
                break;
            default:
                // For any other kind, labeledValue must be a TeenLimitInfo and actionText an
                // fj.a_2 callback.
                TeenLimitInfo teenLimitInfo = (TeenLimitInfo) labeledValue;
                fj.a_2 actionCallback = (fj.a_2) actionText;
                androidx.compose.runtime.l_2 composer2 = (androidx.compose.runtime.l_2) composerObj;
                ((Number) changedObj).intValue();
                TeenLimitDialogKt.TeenLimitDialog(teenLimitInfo, actionCallback, selectedPrompt, composer2, androidx.compose.runtime.h.a(1));
                unit = kotlin.f0_2.a;
                break;
        }
        return unit;
    }
}
