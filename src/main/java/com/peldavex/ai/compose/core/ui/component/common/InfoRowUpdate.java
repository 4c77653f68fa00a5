/*
 * Stores the arguments of one CommonInfoRowKt.InfoRowContent call and, when invoked with a
 * composer, repeats that call with them. The second invoke argument is unboxed and then discarded.
 */
package com.peldavex.ai.compose.core.ui.component.common;

import kotlin.Unit;

public final class InfoRowUpdate implements fj.p_2 {
    public final String label;
    public final androidx.compose.ui.i_2 modifier;
    public final String value;
    public final int count;
    public final int index;
    public final int changed;

    public InfoRowUpdate(String label, androidx.compose.ui.i_2 modifier, String value, int count, int index,
            int changed) {
        this.label = label;
        this.modifier = modifier;
        this.value = value;
        this.count = count;
        this.index = index;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        ((Number) changedArg).intValue();
        // The stored changed value goes to h.a with bit 0 forced on, so a stored 6 is passed as 7
        // and a stored 7 stays 7.
        int updatedChanged = androidx.compose.runtime.h.a(this.changed | 1);
        CommonInfoRowKt.InfoRowContent(this.label, this.modifier, this.value, this.count, this.index, composer,
                updatedChanged);
        return Unit.INSTANCE;
    }
}
