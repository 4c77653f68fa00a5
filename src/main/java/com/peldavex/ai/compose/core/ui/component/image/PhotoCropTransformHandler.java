/*
 * Applies one gesture step to the crop image. The stored zoom is multiplied by the gesture's zoom
 * factor, passed with the bounds 1 and 4 through lj.f_2.p, and stored. The pan is then added to
 * the stored offset, and each axis is bounded by the overflow allowed at the new zoom. Offsets are
 * two floats packed into one long in u0.b.a, with X in the high 32 bits and Y in the low 32 bits.
 */
package com.peldavex.ai.compose.core.ui.component.image;

import android.graphics.Bitmap;

import androidx.compose.runtime.l1_2;

import fj.Function4;

import kotlin.Unit;

public final class PhotoCropTransformHandler implements Function4 {
    public final Bitmap bitmap;
    public final float scale;
    public final float viewWidth;
    public final float viewHeight;
    public final l1_2 zoomState;
    public final l1_2 offsetState;

    public PhotoCropTransformHandler(
            Bitmap bitmap,
            float scale,
            float viewWidth,
            float viewHeight,
            l1_2 zoomState,
            l1_2 offsetState) {
        this.bitmap = bitmap;
        this.scale = scale;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.zoomState = zoomState;
        this.offsetState = offsetState;
    }

    /**
     * Bridge for the untyped Function4 interface. It casts centroid and pan to u0.b and unboxes
     * zoom and rotation, so a null float argument throws a NullPointerException.
     */
    @Override // fj.Function4
    public Object invoke(Object centroid, Object pan, Object zoom, Object rotation) {
        invoke(
                (u0.b) centroid,
                (u0.b) pan,
                ((Float) zoom).floatValue(),
                ((Float) rotation).floatValue());
        return Unit.INSTANCE;
    }

    public void invoke(u0.b centroid, u0.b pan, float zoom, float rotation) {
        int initialIndex = PhotoCropUi.initialIndex;
        l1_2 z = this.zoomState;
        float effectiveScale = lj.f_2.p(
                ((Number) z.getValue()).floatValue() * zoom,
                1.0F,
                4.0F);
        Bitmap bitmap = this.bitmap;

        float scaledWidth = bitmap.getWidth();
        float scaledHeight = bitmap.getHeight();
        float k = this.scale;
        // Example: a 1000 by 800 bitmap with scale 0.5 and effectiveScale 2 gives imgW 1000 and
        // imgH 800. In an 800 by 800 view, maxX is (1000 − 800) / 2 = 100 and maxY is 0.
        float imgW = scaledWidth * k * effectiveScale;
        float imgH = scaledHeight * k * effectiveScale;

        // The image may be panned by at most half of its overflow beyond the view in each direction.
        float maxX = (imgW - this.viewWidth) / 2.0F;

        // With a 1200-wide view in that example, maxX would be −100 and is raised to 0 here, so
        // both X bounds passed below are 0.
        if (maxX < 0.0F)
            maxX = 0.0F;

        float maxY = (imgH - this.viewHeight) / 2.0F;
        if (maxY < 0.0F)
            maxY = 0.0F;
        // zoomState is written before the offset is handled, and maxX and maxY already use
        // effectiveScale. The offset bounds therefore come from the new zoom, not the previous
        // one.
        z.setValue(effectiveScale);

        l1_2 o = this.offsetState;

        u0.b cur = (u0.b) o.getValue();
        // Shifting right by 32 and casting to int keeps the high word for X. Masking with
        // 0xFFFFFFFFL and casting keeps the low word for Y. Float.intBitsToFloat turns each word
        // back into a float.
        float curX = Float.intBitsToFloat((int) (cur.a >> 32));
        float curY = Float.intBitsToFloat((int) (cur.a & 0xFFFFFFFFL));
        float nextX = curX + Float.intBitsToFloat((int) (pan.a >> 32));
        float nextY = curY + Float.intBitsToFloat((int) (pan.a & 0xFFFFFFFFL));
        float newX = lj.f_2.p(nextX, -maxX, maxX);
        float newY = lj.f_2.p(nextY, -maxY, maxY);

        // The Y bits are masked because widening a negative int to long fills the upper 32 bits
        // with ones, which would overwrite X. For example, newY = −1.0F has raw bits 0xBF800000,
        // which widen to 0xFFFFFFFFBF800000 without the mask.
        long newPacked = (long) Float.floatToRawIntBits(newX) << 32;
        newPacked |= Float.floatToRawIntBits(newY) & 0xFFFFFFFFL;
        o.setValue(new u0.b(newPacked));
    }
}
