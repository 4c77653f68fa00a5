/*
 * Stores a size, a fill color and a modifier so that LoginComponentsKt.LoginHeader can be rendered
 * later with them. The generic invoke casts its Composer and Integer arguments and calls the typed
 * invoke.
 */
package com.peldavex.ai.compose.feature.login.component;

import androidx.compose.runtime.Composer;

import fj.p_2;

import kotlin.Unit;

public final class DimensionedContent implements p_2 {
    public final float $size;
    public final long $fillColor;
    public final androidx.compose.ui.i_2 $modifier;

    public DimensionedContent(float size, long fillColor, androidx.compose.ui.i_2 modifier, int changed) {
        this.$size = size;
        this.$fillColor = fillColor;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The two trailing arguments are constants, a value built from 1 and a literal 0, so they
        // are the same on every call.
        LoginComponentsKt.LoginHeader(this.$size, this.$fillColor, this.$modifier, composer, androidx.compose.runtime.h.a(1), 0);
    }
}
