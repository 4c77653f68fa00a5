/*
 * Holds the arguments for RoleSetupScreenKt.RoleCountSection. When invoked with a Composer and an
 * Integer, it forwards all five stored values plus the Composer to that call and returns Unit.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CaseFormLambda implements Function2 {
    public final int titleRes;

    public final int maxLength;

    public final boolean required;

    public final Function1 onValueChange;

    public final Function0 onDone;

    public CaseFormLambda(int titleRes, int maxLength, boolean required, Function1 onValueChange, Function0 onDone, int i) {
        this.titleRes = titleRes;
        this.maxLength = maxLength;
        this.required = required;
        this.onValueChange = onValueChange;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        // The second argument must be an Integer, or this cast throws ClassCastException before
        // anything is drawn.
        int $changed = ((Integer) p2).intValue();
        RoleSetupScreenKt.RoleCountSection(this.titleRes, this.maxLength, this.required, this.onValueChange, this.onDone, $composer, androidx.compose.runtime.h.a(49));
        return kotlin.Unit.INSTANCE;
    }
}
