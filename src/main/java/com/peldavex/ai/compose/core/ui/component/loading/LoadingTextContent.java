/*
 * Stores the arguments of one showShimmerText call and repeats that call on each invoke. It passes
 * the given composer and the stored changed value with its lowest bit set, run through h.a.
 */
package com.peldavex.ai.compose.core.ui.component.loading;

import androidx.compose.runtime.l_2;
import androidx.compose.ui.i_2;

import fj.Function2;

import kotlin.f0_2;

/**
 * 重组时重新调用 LoadingIndicatorKt.showShimmerText 的 lambda
 */
public final class LoadingTextContent implements Function2 {
    public final i_2 gravity;
    public final String text;
    public final long timeout;
    public final int changed;

    public LoadingTextContent(i_2 modifier, String str, long j10, int i10) {
        this.gravity = modifier;
        this.text = str;
        this.timeout = j10;
        this.changed = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast to Number and read, but its value is discarded. Only the
        // stored changed value feeds the flags.
        Number number = (Number) obj2;
        number.intValue();
        // Example: a stored changed of 0 becomes 1, and 4 becomes 5, before h.a is applied.
        int updatedChanged = androidx.compose.runtime.h.a(this.changed | 1);
        LoadingIndicatorKt.showShimmerText(this.gravity, this.text, this.timeout, (l_2) obj, updatedChanged);
        return f0_2.a;
    }
}
