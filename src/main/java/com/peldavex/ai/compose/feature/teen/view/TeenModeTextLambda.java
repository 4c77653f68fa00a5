/*
 * Holds a label and a color, and when invoked passes them, with the composer from its first
 * argument, to TeenModeScreenKt.TeenModeHeader along with a fixed h.a(7).
 */
package com.peldavex.ai.compose.feature.teen.view;

import androidx.compose.runtime.l_2;

import fj.p_2;

import kotlin.Unit;

public final class TeenModeTextLambda implements p_2 {
    public final String label;
    public final long $primaryColor;

    public TeenModeTextLambda(int flags, long primaryColor, String label) {
        this.label = label;
        this.$primaryColor = primaryColor;
    }

    @Override
    public final Object invoke(final Object arg1, final Object arg2) {
        final l_2 $composer = (l_2)arg1;
        TeenModeScreenKt.TeenModeHeader(label, $primaryColor,  $composer, androidx.compose.runtime.h.a(7));
        return Unit.INSTANCE;
    }
}
