/*
 * Reads scale and offset from the MutableState holders at the moment of each tap, so a tap always
 * uses the latest zoom and pan, and the same scale value serves both axes. The enabled check comes
 * first, so no state is read and no callback fires when enabled is false.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import com.peldavex.ai.compose.feature.case_.model.MapCoordinate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Maps a tap on the zoomed and panned map back to coordinates normalized to 0..1
 * and reports them when they fall inside the map.
 */
public final class MapTapNormalizer implements Function1 {
    public final float boxHeight;
    public final float boxWidth;
    public final boolean enabled;
    public final MutableState offset;
    public final Function2 onTap;
    public final MutableState scale;

    public MapTapNormalizer(boolean enabled, float boxWidth, float boxHeight, Function2 onTap, MutableState scale,
            MutableState offset) {
        this.enabled = enabled;
        this.boxWidth = boxWidth;
        this.boxHeight = boxHeight;
        this.onTap = onTap;
        this.scale = scale;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object arg) {
        u0.b tap = (u0.b) arg;
        if (!enabled) {
            return Unit.INSTANCE;
        }
        MapCoordinate coordinate = MapCoordinate.INSTANCE;
        // the packed value holds x in the high and y in the low 32 bits
        float tapX = Float.intBitsToFloat((int) (tap.a >> 32));
        State scaleState = this.scale;
        float scaleX = ((Number) scaleState.getValue()).floatValue();
        State offsetState = this.offset;
        float offsetX = Float.intBitsToFloat((int) (((u0.b) offsetState.getValue()).a >> 32));
        coordinate.getClass();
        float width = boxWidth;
        float halfWidth = width / 2.0f;
        // Undoes the transform about the box centre: subtract centre and offset, divide by scale,
        // add the centre back, then divide by width. With width 100, scale 2, offset 10 and tapX
        // 70: (70 - 50 - 10) / 2 + 50 = 55, and 55 / 100 = 0.55.
        float normalizedX = ((tapX - halfWidth - offsetX) / scaleX + halfWidth) / width;
        float tapY = Float.intBitsToFloat((int) (tap.a & 0xffffffffL));
        float scaleY = ((Number) scaleState.getValue()).floatValue();
        float offsetY = Float.intBitsToFloat((int) (((u0.b) offsetState.getValue()).a & 0xffffffffL));
        float height = boxHeight;
        float halfHeight = height / 2.0f;
        float normalizedY = ((tapY - halfHeight - offsetY) / scaleY + halfHeight) / height;
        // Both bounds are inclusive; a zero scale gives an infinite or NaN value, which fails
        // these comparisons, so no callback is made.
        if (0.0f <= normalizedX && normalizedX <= 1.0f && 0.0f <= normalizedY && normalizedY <= 1.0f) {
            this.onTap.invoke(Float.valueOf(normalizedX), Float.valueOf(normalizedY));
        }
        return Unit.INSTANCE;
    }
}
