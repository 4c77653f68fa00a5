/*
 * Renders CloseCaseDialogKt.CloseCaseButton with the captured callback and flag each time it is
 * invoked.
 */
package com.peldavex.ai.compose.feature.chat.view.component;

public final class CloseCaseDialogLambda implements fj.p_2 {
    public final fj.a_2 labeledValue;
    public final boolean selectedPrompt;

    public CloseCaseDialogLambda(int changed, fj.a_2 labeledValue, boolean selectedPrompt) {
        this.labeledValue = labeledValue;
        this.selectedPrompt = selectedPrompt;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerObj;
        ((Number) changedObj).intValue();
        // Arguments go in an unusual order: the h.a value comes first and the composer second,
        // ahead of the callback and the flag.
        CloseCaseDialogKt.CloseCaseButton(androidx.compose.runtime.h.a(1), composer, this.labeledValue, this.selectedPrompt);
        return kotlin.f0_2.a;
    }
}
