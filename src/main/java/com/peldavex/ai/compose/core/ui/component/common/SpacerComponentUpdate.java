/*
 * Holds a SpacerComponent call's resolved modifier, itemCount, size, weight and alignment plus its
 * changed and defaults masks, and calls SpacerComponent again with them when invoked.
 */
package com.peldavex.ai.compose.core.ui.component.common;

import kotlin.Unit;

public final class SpacerComponentUpdate implements fj.p_2 {
    public final androidx.compose.ui.i_2 modifier;
    public final int itemCount;
    public final float size;
    public final float weight;
    public final o0.e_2 alignment;
    public final int changed;
    public final int defaults;

    public SpacerComponentUpdate(androidx.compose.ui.i_2 modifier, int itemCount, float size, float weight,
            o0.e_2 alignment, int changed, int defaults) {
        this.modifier = modifier;
        this.itemCount = itemCount;
        this.size = size;
        this.weight = weight;
        this.alignment = alignment;
        this.changed = changed;
        // defaults is kept as passed. On a repeat where e0() returns true, a set bit 0 again swaps
        // the stored modifier for i_2.a_2.a, and a set value 8 again replaces weight with size.
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        ((Number) changedArg).intValue();
        // Setting bit 0 on changed makes SpacerComponent keep the captured weight unless e0() is
        // true and the weight was left out (bit 8 of defaults).
        SpacerComponentKt.SpacerComponent(this.modifier, this.itemCount, this.size, this.weight, this.alignment,
                composer, androidx.compose.runtime.h.a(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
