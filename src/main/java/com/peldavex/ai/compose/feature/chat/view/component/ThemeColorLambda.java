/*
 * Renders InvestChatComponentsKt.VoiceLoadingAnimation with the captured long each time it is
 * invoked.
 */
package com.peldavex.ai.compose.feature.chat.view.component;

public final class ThemeColorLambda implements fj.p_2 {
    public final long labeledValue;

    public ThemeColorLambda(long labeledValue, int changed) {
        this.labeledValue = labeledValue;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerObj;
        ((Number) changedObj).intValue();
        // The long is passed unchanged, and h.a always gets the fixed 1.
        InvestChatComponentsKt.VoiceLoadingAnimation(this.labeledValue, composer, androidx.compose.runtime.h.a(1));
        return kotlin.f0_2.a;
    }
}
