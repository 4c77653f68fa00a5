/*
 * Handles an IntSize whose low 32 bits give dragAmount. When that amount is positive, it is passed
 * to offsetState.h, and overflow's q() is clamped before being passed to overflow.h.
 */
package com.peldavex.ai.compose.core.ui.component.common;

import androidx.compose.runtime.i1_2;

import functions.Function1;

import kotlin.Unit;

import math.MathUtils;

import unit.IntSize;

public final class DragOffsetHandler implements Function1 {
    public final i1_2 offsetState;
    public final float slop;
    public final i1_2 overflow;

    @Override
    public final Object invoke(Object obj) {
        IntSize drag = (IntSize) obj;
        int dragAmount = (int) (drag.packedValue & 4294967295L);
        // A dragAmount of zero or less leaves both states untouched.
        if (dragAmount > 0) {
            offsetState.h((float) dragAmount);
            // overshoot is dragAmount minus slop, floored at 0. For example, 120 and 100 give 20,
            // so overflow is held within [-20, 0], and an amount of 100 or less pins it to 0.
            float overshoot = !((float) dragAmount - slop < 0.0F) ? (float) dragAmount - slop : 0.0F;
            overflow.h(MathUtils.clamp(overflow.q(), -overshoot, 0.0F));
        }

        return Unit.INSTANCE;
    }

    public DragOffsetHandler(float slop, i1_2 offsetState, i1_2 overflow) {
        this.offsetState = offsetState;
        this.slop = slop;
        this.overflow = overflow;
    }
}
