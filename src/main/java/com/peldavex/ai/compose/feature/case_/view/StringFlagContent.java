/*
 * Captures a title, subtitle, selected flag and click callback, and renders
 * SoundSelectComponents.SelectableOption with them each time Compose invokes it with a Composer.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StringFlagContent implements Function2 {
    public final Function0 $onClick;
    public final boolean $selected;
    public final String $subtitle;
    public final String $title;

    public StringFlagContent(String title, String subtitle, boolean selected, Function0 onClick, int changed) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$selected = selected;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Flags come from h.a with the constant 55, not from the constructor's changed argument or
        // the Integer passed to invoke.
        int flags = androidx.compose.runtime.h.a(55);
        SoundSelectComponents.SelectableOption(this.$title, this.$subtitle, this.$selected, this.$onClick, composer,
                flags);
        return Unit.INSTANCE;
    }
}
