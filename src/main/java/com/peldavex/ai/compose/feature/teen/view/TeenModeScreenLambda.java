/*
 * Wraps toggle state and two callbacks as a two-argument callback. When invoked, it passes them,
 * with the composer from its first argument, to TeenModeScreenKt.TeenModeToggle.
 */
package com.peldavex.ai.compose.feature.teen.view;

import androidx.compose.runtime.l_2;

import fj.p_2;

import kotlin.Unit;

public final class TeenModeScreenLambda implements p_2 {

    public final boolean enabled;
    public final boolean checked;
    public final fj.a_2 onToggle;
    public final fj.a_2 onDismiss;

    public TeenModeScreenLambda(boolean enabled, boolean checked, fj.a_2 onToggle, fj.a_2 onDismiss, int flags) {
        this.enabled = enabled;
        this.checked = checked;
        this.onToggle = onToggle;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(final Object arg1, final Object arg2) {
        final l_2 $composer = (l_2)arg1;

        // The value given to h.a is always 385, whatever flags value the constructor received.
        TeenModeScreenKt.TeenModeToggle(enabled, checked, onToggle, onDismiss,  $composer, androidx.compose.runtime.h.a(385));
        return Unit.INSTANCE;
    }
}
