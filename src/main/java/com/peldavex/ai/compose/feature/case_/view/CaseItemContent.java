/*
 * Passes its eight captured values to RoleSetupScreenKt.LabeledTextField when invoked, and reads
 * the second invoke argument only through an Integer cast.
 */
package com.peldavex.ai.compose.feature.case_.view;

import fj.Function1;
import fj.Function2;

public final class CaseItemContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final String value;
    public final Function1 onChange;
    public final t1.f_2 icon;
    public final boolean enabled;
    public final int index;
    public final int changed;

    public CaseItemContent(String title, String subtitle, String value, Function1 onChange, t1.f_2 icon,
            boolean enabled, int index, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.onChange = onChange;
        this.icon = icon;
        this.enabled = enabled;
        this.index = index;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come from the index field, not from the incoming argument, as h.a(index | 1),
        // so index 4 gives h.a(5). The changed field is passed through untouched as the last
        // argument.
        int changedFlags = androidx.compose.runtime.h.a(index | 1);
        RoleSetupScreenKt.LabeledTextField(this.title, subtitle, this.value, onChange, icon, enabled, composer,
                changedFlags, changed);
        return kotlin.Unit.INSTANCE;
    }
}
