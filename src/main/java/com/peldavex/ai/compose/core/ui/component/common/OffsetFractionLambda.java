/*
 * Computes a fraction from 0 to 1 that falls as offset's q() moves away from zero and reaches 0
 * once its absolute value meets threshold.
 */
package com.peldavex.ai.compose.core.ui.component.common;

import androidx.compose.runtime.i1_2;

import functions.ActionCallback;

import math.MathUtils;

public final class OffsetFractionLambda implements ActionCallback {
    public final float threshold;
    public final i1_2 offset;

    @Override
    public final Object invoke() {
        float current = this.offset.q();
        // A threshold of zero or less yields 1 without dividing. Otherwise, a q() of -30 with a
        // threshold of 120 gives 1 - 30/120 = 0.75, and any |q()| of 120 or more clamps to 0.
        return threshold <= 0.0F ? 1.0F : MathUtils.clamp(1.0F - Math.abs(current) / threshold, 0.0F, 1.0F);
    }

    public OffsetFractionLambda(float threshold, i1_2 offset) {
        this.threshold = threshold;
        this.offset = offset;
    }
}
