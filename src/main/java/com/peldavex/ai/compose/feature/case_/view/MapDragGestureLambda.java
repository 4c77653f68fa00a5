/*
 * Updates a map's zoom and pan offset from one gesture step, reading and writing two state holders
 * it shares with CaseMapViews. The new zoom is computed and stored first, because the allowed pan
 * range on each axis depends on it. The offset is then rebuilt from its packed x and y halves.
 */
package com.peldavex.ai.compose.feature.case_.view;

import fj.r_2;
import lj.f_2;

public final class MapDragGestureLambda implements r_2 {
    public final /* synthetic */ float width;
    public final /* synthetic */ float height;
    public final /* synthetic */ androidx.compose.runtime.l1_2 zoom;
    public final /* synthetic */ androidx.compose.runtime.l1_2 offset;

    public MapDragGestureLambda(float width, float height, androidx.compose.runtime.l1_2 zoom, androidx.compose.runtime.l1_2 offset) {
        this.width = width;
        this.height = height;
        this.zoom = zoom;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object centroidObj, Object panObj, Object zoomObj, Object rotationObj) {
        u0.b centroid = (u0.b) centroidObj;
        u0.b pan = (u0.b) panObj;
        float zoomChange = ((Number) zoomObj).floatValue();
        ((Number) rotationObj).floatValue();
        androidx.compose.runtime.l1_2 zoomState = this.zoom;
        // The current zoom times the gesture's zoom factor goes to f_2.p with the bounds 1.0 and
        // 4.0.
        float newZoom = f_2.p(CaseMapViews.getZoom(zoomState) * zoomChange, 1.0f, 4.0f);
        float w = this.width;
        // For a width of 400 and a new zoom of 2, maxX is (800 - 400) / 2 = 200, so x is held to
        // -200..200; at zoom 1 the range is 0.
        float maxX = ((w * newZoom) - w) / 2.0f;
        float h = this.height;
        float maxY = ((h * newZoom) - h) / 2.0f;
        zoomState.setValue(Float.valueOf(newZoom));
        androidx.compose.runtime.l1_2 offsetState = this.offset;
        // Clamp the panned offset so the zoomed map stays within its bounds
        float currentX = Float.intBitsToFloat((int) (CaseMapViews.getOffset(offsetState) >> 32));
        float newX = f_2.p(Float.intBitsToFloat((int) (pan.a >> 32)) + currentX, -maxX, maxX);
        float currentY = Float.intBitsToFloat((int) (((u0.b) offsetState.getValue()).a & 4294967295L));
        float newY = f_2.p(Float.intBitsToFloat((int) (pan.a & 4294967295L)) + currentY, -maxY, maxY);
        // x goes back into the high 32 bits and y into the low 32 bits as raw float bits, which is
        // the same layout the reads above unpack.
        long packed = (((long) Float.floatToRawIntBits(newX)) << 32) | (Float.floatToRawIntBits(newY) & 4294967295L);
        offsetState.setValue(new u0.b(packed));
        return kotlin.Unit.INSTANCE;
    }
}
