/*
 * Passes a float fixed at construction to $alpha.h on every invoke, so repeated calls always pass
 * the same value.
 */
package com.peldavex.ai.compose.feature.mine.view;

public final class SetFloatAction implements fj.a_2 {
    public final float $newValue;
    public final androidx.compose.runtime.MutableFloatState $alpha;

    public SetFloatAction(float newValue, androidx.compose.runtime.MutableFloatState alpha) {
        this.$newValue = newValue;
        this.$alpha = alpha;
    }

    @Override
    public final Object invoke() {
        this.$alpha.h(this.$newValue);
        return kotlin.Unit.INSTANCE;
    }
}
