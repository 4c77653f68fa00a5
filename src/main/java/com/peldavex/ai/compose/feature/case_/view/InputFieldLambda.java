/*
 * Captures the arguments for SoundSelectComponents.LibrarySelector: a title resource id, a hint,
 * value-change and done callbacks, and a Modifier. When invoked with a Composer and an Integer, it
 * makes that call and returns Unit.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InputFieldLambda implements Function2 {
    public final int titleRes;

    public final String hint;

    public final Function1 onValueChange;

    public final Function0 onDone;

    public final Modifier modifier;

    /**
     * Flags captured at construction; invoke ORs in 1 before passing them through
     * androidx.compose.runtime.h.a. So 8 becomes 9, and an odd value stays the same.
     */
    public final int changedBits;

    public InputFieldLambda(int titleRes, String hint, Function1 onValueChange, Function0 onDone, Modifier modifier, int changedBits) {
        this.titleRes = titleRes;
        this.hint = hint;
        this.onValueChange = onValueChange;
        this.onDone = onDone;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int $changed = ((Integer) p2).intValue();
        SoundSelectComponents.LibrarySelector(this.titleRes, this.hint, this.onValueChange, this.onDone, this.modifier, $composer, androidx.compose.runtime.h.a(changedBits | 1));
        return kotlin.Unit.INSTANCE;
    }
}
