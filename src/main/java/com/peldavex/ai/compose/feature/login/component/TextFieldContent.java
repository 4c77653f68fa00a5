/*
 * Stores line counts, a modifier, a click callback, a text and two flags, and renders
 * LoginButtonKt.LoginButton with them when invoked with a Composer.
 */
package com.peldavex.ai.compose.feature.login.component;

import androidx.compose.runtime.Composer;

import fj.p_2;

import kotlin.Unit;

public final class TextFieldContent implements p_2 {
    public final String $text;
    public final fj.a_2 $onClick;
    public final androidx.compose.ui.i_2 $modifier;
    public final boolean $enabled;
    public final boolean $readOnly;
    public final int $minLines;
    public final int $maxLines;

    public TextFieldContent(int minLines, int maxLines, androidx.compose.ui.i_2 modifier, fj.a_2 onClick, String text, boolean enabled, boolean readOnly) {
        this.$minLines = minLines;
        this.$maxLines = maxLines;
        this.$modifier = modifier;
        this.$onClick = onClick;
        this.$text = text;
        this.$enabled = enabled;
        this.$readOnly = readOnly;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The argument order differs from the constructor's. $minLines goes first, with its lowest
        // bit set and passed through h.a, so 2 becomes 3. Then come $maxLines, the composer and
        // the rest.
        LoginButtonKt.LoginButton(androidx.compose.runtime.h.a(this.$minLines | 1), this.$maxLines, composer, this.$modifier, this.$onClick, this.$text, this.$enabled, this.$readOnly);
    }
}
