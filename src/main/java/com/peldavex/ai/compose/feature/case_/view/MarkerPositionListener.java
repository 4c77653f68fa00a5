/*
 * Turns a packed screen offset into a marker position change. Each call sends the marker's id and
 * the x and y coordinates, scaled back by the current zoom and the per-axis scale, to the stored
 * three-argument callback.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.MutableState;

import com.peldavex.ai.compose.feature.case_.model.MapMarker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class MarkerPositionListener implements Function1<u0.b, Unit> {
    public final Function3 onPositionChange;
    public final MutableState zoomState;
    public final MapMarker marker;
    public final float xScale;
    public final float yScale;

    public MarkerPositionListener(Function3 contentSlot, MapMarker mapMarker, float f, float f2, MutableState mutableState) {
        this.onPositionChange = contentSlot;
        this.marker = mapMarker;
        this.xScale = f;
        this.yScale = f2;
        this.zoomState = mutableState;
    }

    // The offset packs x in the high and y in the low 32 bits; both are divided by zoom times scale
    @Override
    public final Unit invoke(u0.b offset) {
        // Zoom is read from state on every call, so the latest value applies. For example, with
        // zoom 2, xScale 0.5 and x 30, the reported x is 30 / (2 × 0.5) = 30. A zoom or scale of
        // zero gives an infinite or NaN coordinate through float division.
        this.onPositionChange.invoke(this.marker.getId(), Float.valueOf(Float.intBitsToFloat((int) (offset.a >> 32)) / (((Number) this.zoomState.getValue()).floatValue() * this.xScale)), Float.valueOf(Float.intBitsToFloat((int) (offset.a & 0xffffffffL)) / (((Number) this.zoomState.getValue()).floatValue() * this.yScale)));
        return Unit.INSTANCE;
    }
}
