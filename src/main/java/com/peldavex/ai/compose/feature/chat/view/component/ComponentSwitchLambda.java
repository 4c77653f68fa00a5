/*
 * Chooses one of four screens by the captured labeledValue and renders it with the one captured
 * callback. 0 picks CloseCaseDialogHost, 1 picks AddScreenshotButton, 2 picks RankScreenEntry, and
 * every other value picks ResultBox.
 */
package com.peldavex.ai.compose.feature.chat.view.component;

import com.peldavex.ai.compose.feature.feedback.view.ReportComponentsKt;
import com.peldavex.ai.compose.feature.rank.view.RankScreenKt2;

import result.ResultScreenKt;

public final class ComponentSwitchLambda implements fj.p_2 {

    /**
     * Selector for invoke, set once in the constructor. Negative values and values above 2 all
     * fall through to ResultBox; for example, 7 renders ResultBox.
     */
    public final int labeledValue;
    public final fj.a_2 selectedPrompt;

    public ComponentSwitchLambda(fj.a_2 selectedPrompt, int changed, int labeledValue) {
        this.labeledValue = labeledValue;
        this.selectedPrompt = selectedPrompt;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        kotlin.f0_2 unit;
        switch (this.labeledValue) {
            case 0:
                ((Number) changedObj).intValue();
                // Each branch casts composerObj itself and passes the same fixed h.a(1). The
                // change value is only checked to be a Number.
                CloseCaseDialogKt.CloseCaseDialogHost(this.selectedPrompt, (androidx.compose.runtime.l_2) composerObj, androidx.compose.runtime.h.a(1));
                unit = kotlin.f0_2.a;
                break;
            case 1:
                ((Number) changedObj).intValue();
                ReportComponentsKt.AddScreenshotButton(this.selectedPrompt, (androidx.compose.runtime.l_2) composerObj, androidx.compose.runtime.h.a(1));
                unit = kotlin.f0_2.a;
                break;
            case 2:
                ((Number) changedObj).intValue();
                RankScreenKt2.RankScreenEntry(this.selectedPrompt, (androidx.compose.runtime.l_2) composerObj, androidx.compose.runtime.h.a(1));
                unit = kotlin.f0_2.a;
                break;
            default:
                ((Number) changedObj).intValue();
                // A new screen needs its own case ahead of this default; otherwise its number
                // renders ResultBox.
                ResultScreenKt.ResultBox(this.selectedPrompt, (androidx.compose.runtime.l_2) composerObj, androidx.compose.runtime.h.a(1));
                unit = kotlin.f0_2.a;
                break;
        }
        return unit;
    }
}
