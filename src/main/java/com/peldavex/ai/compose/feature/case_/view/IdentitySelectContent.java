/*
 * Captures a detective identity, an optional elevation as a boxed Float, a width, a height and a
 * Modifier, and renders IdentitySelectScreenKt.IdentityCard with them when Compose invokes it.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.peldavex.ai.compose.feature.case_.model.DetectiveIdentity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IdentitySelectContent implements Function2 {
    public final float $height;
    public final DetectiveIdentity $identity;
    /**
     * Boxed, so it may hold null, while the width and height are plain floats.
     */
    public final Float $mockElevation;
    public final Modifier $modifier;
    public final int $$changed;
    public final float $width;

    public IdentitySelectContent(DetectiveIdentity identity, Float mockElevation, float width, float height,
            Modifier modifier, int changed) {
        this.$identity = identity;
        this.$mockElevation = mockElevation;
        this.$width = width;
        this.$height = height;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Unlike the holders that pass a constant, this one keeps the constructor's changed value
        // and ORs in 1 before h.a, so 6 becomes 7.
        int flags = androidx.compose.runtime.h.a(this.$$changed | 1);
        IdentitySelectScreenKt.IdentityCard(this.$identity, this.$mockElevation, this.$width, this.$height,
                this.$modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
