/*
 * Feeds one i1_2 from either a layout size or a drag delta, chosen by kind. Kind 0 treats the
 * argument as an IntSize, and any other kind treats it as a Float.
 */
package com.peldavex.ai.compose.core.ui.component.common;

import androidx.compose.runtime.i1_2;

import functions.Function1;

import kotlin.Unit;

import unit.IntSize;

public final class DragDeltaHandler implements Function1 {

    public final int kind;
    public final i1_2 offset;

    public DragDeltaHandler(i1_2 offset, int kind) {
        this.kind = kind;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return updateFromSize(offset, (IntSize) obj);
            default:
                return addDelta(offset, (Float) obj);
        }
    }

    private static Unit addDelta(i1_2 offset, float delta) {
        // h receives the current q() plus delta. For example, a q() of 10 and a delta of -3 pass
        // 7.
        offset.h(offset.q() + delta);
        return Unit.INSTANCE;
    }

    // The lower 32 bits of the packed size hold the height.
    private static Unit updateFromSize(i1_2 scrollOffset, IntSize size) {
        // Unlike addDelta, the value passed to h is the masked size alone, with no earlier q()
        // added in.
        scrollOffset.h((int) (size.packedValue & 4294967295L));
        return Unit.INSTANCE;
    }
}
