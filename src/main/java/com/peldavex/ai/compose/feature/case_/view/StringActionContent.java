/*
 * Captures a title, subtitle, confirm callback, an untyped icon and an icon resource id, and
 * renders CaseCardKt.SubmitConfirmDialog with them on each invoke.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StringActionContent implements Function2 {
    public final int $$changed;
    /**
     * Typed as Object, so any value is accepted here and passed through unchanged alongside
     * $iconRes.
     */
    public final Object $icon;
    public final int $iconRes;
    public final Function0 $onConfirm;
    public final String $subtitle;
    public final String $title;

    public StringActionContent(String title, String subtitle, Function0 onConfirm, Object icon, int iconRes,
            int changed) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$onConfirm = onConfirm;
        this.$icon = icon;
        this.$iconRes = iconRes;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored changed value is ORed with 1 before h.a, so 0 becomes 1 and 4 becomes 5.
        int flags = androidx.compose.runtime.h.a(this.$$changed | 1);
        CaseCardKt.SubmitConfirmDialog(this.$title, this.$subtitle, this.$onConfirm, this.$icon, this.$iconRes,
                composer, flags);
        return Unit.INSTANCE;
    }
}
