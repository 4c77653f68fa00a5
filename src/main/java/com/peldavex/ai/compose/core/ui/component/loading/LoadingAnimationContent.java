/*
 * Keeps the three arguments of one showLottieLoading call and makes that call again each time
 * invoke runs. The first argument is passed through as the composer, and the flags are derived
 * from the constant 1.
 */
package com.peldavex.ai.compose.core.ui.component.loading;

import androidx.compose.runtime.l_2;
import androidx.compose.ui.i_2;

import fj.Function2;

import kotlin.f0_2;

/**
 * 重组时重新调用 LoadingIndicatorKt.showLottieLoading 的 lambda
 */
public final class LoadingAnimationContent implements Function2 {
    public final i_2 gravity;
    public final int animationSpec;
    public final float timeout;

    public LoadingAnimationContent(i_2 modifier, int i10, float f10, int changed) {
        this.gravity = modifier;
        this.animationSpec = i10;
        this.timeout = f10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Number number = (Number) obj2;
        number.intValue();
        // The flags come from h.a(1) alone. The number read from the second argument has no effect
        // on them.
        int changed = androidx.compose.runtime.h.a(1);
        LoadingIndicatorKt.showLottieLoading(this.gravity, this.animationSpec, this.timeout, (l_2) obj, changed, 0);
        return f0_2.a;
    }
}
