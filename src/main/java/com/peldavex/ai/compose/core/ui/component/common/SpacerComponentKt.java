/*
 * Resolves the modifier and weight defaults, then makes one s0.b call with the resolved modifier,
 * an arrangement built from size, d_2.h(weight), itemCount and alignment. Afterwards it stores a
 * SpacerComponentUpdate in scope.d so the call can be repeated.
 */
package com.peldavex.ai.compose.core.ui.component.common;

import androidx.compose.foundation.layout.s0;
import androidx.compose.runtime.j2_2;

public final class SpacerComponentKt {
    public static final void SpacerComponent(androidx.compose.ui.i_2 modifier, int itemCount, float size, float weight,
            o0.e_2 alignment, androidx.compose.runtime.l_2 composer, int changed, int defaults) {
        androidx.compose.runtime.n_2 group = composer.p(1414425034);
        int modifierDefault = defaults & 1;
        // The modifier slot (mask 6) is 6 when defaults bit 0 leaves it out; otherwise group.M
        // sets 4 or 2, unless the caller already filled it. size adds 256 or 128 from group.h, and
        // 0x400 is always set.
        int dirty = (modifierDefault != 0 ? changed | 6
                : (changed & 6) == 0 ? changed | (group.M(modifier) ? 4 : 2) : changed)
                | (group.h(size) ? 256 : 128) | 0x400;
        androidx.compose.ui.i_2 actualModifier;
        // Skipped only when bits 0, 1, 4, 7, 10 and 13 read exactly 9362; bits 4 and 13 can only
        // come from changed.
        if (group.B(dirty & 1, (dirty & 0x2493) != 9362)) {
            group.x0();
            int finalDirty;
            // On this branch the weight argument survives as passed. Otherwise a weight left out
            // by the caller (bit 8 of defaults) is replaced by size; a supplied one is kept.
            if ((changed & 1) != 0 && !group.e0()) {
                group.u();
                finalDirty = dirty & ~0x1c00;
                actualModifier = modifier;
            } else {
                actualModifier = modifierDefault != 0 ? androidx.compose.ui.i_2.a_2.a : modifier;
                finalDirty = dirty & ~0x1c00;
                // Without a weight of its own, the vertical spacing takes the item size
                if ((defaults & 8) != 0) {
                    weight = size;
                }
            }
            group.X();
            androidx.compose.foundation.layout.d_2.e_2 startArrangement = androidx.compose.foundation.layout.d_2.a;
            // Only bits 1–3 of finalDirty, the modifier slot, reach s0.b, ORed with 0x1b0000.
            s0.b(actualModifier,
                    new androidx.compose.foundation.layout.d_2.i_2(size, true,
                    new androidx.compose.foundation.layout.b(androidx.compose.ui.c_2.a_2.m, 0)),
                    androidx.compose.foundation.layout.d_2.h(weight), null, 0, itemCount, alignment, group,
                    finalDirty & 0xe | 0x1b0000, 24);
        } else {
            group.u();
            actualModifier = modifier;
        }
        j2_2 scope = group.Y();
        if (scope != null) {
            // Captures actualModifier and the weight after any replacement by size, not the raw
            // arguments.
            scope.d = new SpacerComponentUpdate(actualModifier, itemCount, size, weight, alignment, changed, defaults);
        }
    }
}
