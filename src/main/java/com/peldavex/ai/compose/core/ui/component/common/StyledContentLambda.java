/*
 * Adapts a CollapsingToolbarScaffold call to a Function2. Its invoke casts the first argument to
 * the composer, ignores the second, and passes the stored modifier, duration, enabled flag,
 * ToolbarState, threshold and both ComposableLambdas.
 */
package com.peldavex.ai.compose.core.ui.component.common;

import composable.ComposableLambda;

import functions.Function2;

import kotlin.Unit;

public final class StyledContentLambda implements Function2 {
    public final androidx.compose.ui.i_2 modifier;
    public final long durationMillis;
    public final boolean enabled;
    public final ToolbarState state;
    public final float threshold;
    public final ComposableLambda startColor;
    public final ComposableLambda endColor;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
        // The flags come from a fixed constant passed through h.a rather than from any field, so
        // every invoke passes the same value.
        int flags = androidx.compose.runtime.h.a(1772551);
        CollapsingToolbarScaffoldKt.CollapsingToolbarScaffold(modifier, durationMillis, enabled, state, threshold,
                startColor, endColor, composer, flags);
        return Unit.INSTANCE;
    }

    public StyledContentLambda(androidx.compose.ui.i_2 modifier, long durationMillis, boolean enabled,
            ToolbarState state, float threshold, ComposableLambda startColor, ComposableLambda endColor,
            int changed) {
        this.modifier = modifier;
        this.durationMillis = durationMillis;
        this.enabled = enabled;
        // The ToolbarState is kept by reference, so the scaffold receives the caller's object on
        // every invoke.
        this.state = state;
        this.threshold = threshold;
        this.startColor = startColor;
        this.endColor = endColor;
    }
}
