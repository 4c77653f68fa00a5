/*
 * Captures a boolean and a one-argument callback and, when invoked with a Composer, renders
 * RoleSetupScreenKt.SelectionToggle with them.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BoolToggleContent implements Function2 {
    public final boolean $enabled;
    public final Function1 $onToggle;

    public BoolToggleContent(boolean enabled, Function1 onToggle, int changed) {
        this.$enabled = enabled;
        this.$onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // As in the other content holders here, the flags are h.a of the constant 1, not the value
        // passed to invoke.
        int flags = androidx.compose.runtime.h.a(1);
        RoleSetupScreenKt.SelectionToggle(this.$enabled, this.$onToggle, composer, flags);
        return Unit.INSTANCE;
    }
}
