/*
 * Stores four padding values and a long colour. When invoked with a Composer and an Integer, it
 * passes them to IdentitySelectScreenKt.PaddedBackground and returns Unit.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class IdentityBadgeLambda implements Function2 {
    public final float paddingStart;

    public final float paddingTop;

    public final float paddingEnd;

    public final float paddingBottom;

    /**
     * Passed after the four paddings, which keep their constructor order; no conversion happens
     * here.
     */
    public final long color;

    public IdentityBadgeLambda(float paddingStart, float paddingTop, float paddingEnd, float paddingBottom, long color, int i) {
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
        this.color = color;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        // A non-Integer second argument makes this cast throw ClassCastException before anything
        // is drawn.
        int $changed = ((Integer) p2).intValue();
        IdentitySelectScreenKt.PaddedBackground(this.paddingStart, this.paddingTop, this.paddingEnd, this.paddingBottom, this.color, $composer, androidx.compose.runtime.h.a(24577));
        return kotlin.Unit.INSTANCE;
    }
}
