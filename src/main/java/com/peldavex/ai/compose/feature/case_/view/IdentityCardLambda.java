/*
 * Carries three paddings and an e_2 content object into IdentitySelectScreenKt.PaddedColumn.
 * Invoking it with a Composer and an Integer makes that call and returns Unit.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import o0.e_2;

public final class IdentityCardLambda implements Function2 {
    public final float paddingStart;

    public final float paddingTop;

    public final float paddingEnd;

    /**
     * Passed through as is; this class never calls it itself.
     */
    public final e_2 content;

    public IdentityCardLambda(float paddingStart, float paddingTop, float paddingEnd, e_2 content, int i) {
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        // Cast to Integer, so any other type throws ClassCastException.
        int $changed = ((Integer) p2).intValue();
        IdentitySelectScreenKt.PaddedColumn(this.paddingStart, this.paddingTop, this.paddingEnd, this.content, $composer, androidx.compose.runtime.h.a(3073));
        return kotlin.Unit.INSTANCE;
    }
}
