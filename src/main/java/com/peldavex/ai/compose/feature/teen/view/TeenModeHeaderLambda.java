/*
 * Adapts a stored value and focus flag into a two-argument callback. It calls
 * TeenModeScreenKt.PasswordDots with the composer taken from its first argument.
 */
package com.peldavex.ai.compose.feature.teen.view;

import androidx.compose.runtime.l_2;

import fj.p_2;

import kotlin.Unit;

public final class TeenModeHeaderLambda implements p_2 {

    public final int $value;
    public final boolean $focused;
    public final int $$changed;

    public TeenModeHeaderLambda(int value, boolean focused, int changed) {
        this.$value = value;
        this.$focused = focused;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(final Object arg1, final Object arg2) {
        final l_2 $composer = (l_2)arg1;
        // $$changed | 1 sets the low bit before the value reaches h.a; for example, 4 becomes 5.
        TeenModeScreenKt.PasswordDots($value, $focused, $composer, androidx.compose.runtime.h.a($$changed | 1));
        return Unit.INSTANCE;
    }
}
