/*
 * Captures everything LoginTextFieldKt.LoginTextField needs and replays it when invoked with a
 * Composer: the label, value, length limit, modifier, style, actions, three flags, two anchor
 * callbacks and three int values. The generic invoke casts its arguments and hands off to the
 * typed invoke, which forwards the fields in order.
 */
package com.peldavex.ai.compose.feature.login.component;

import androidx.compose.foundation.text.j1_2;
import androidx.compose.runtime.Composer;

import fj.l_2;
import fj.p_2;

import kotlin.Unit;

public final class OutlinedFieldContent implements p_2 {
    public final String $label;
    public final l_2 $onValueChange;
    public final String $value;
    public final int $maxLength;
    public final androidx.compose.ui.i_2 $modifier;
    public final t1.f_2 $style;
    public final j1_2 $actions;
    public final boolean $editable;
    public final boolean $isValueValid;
    public final boolean $isError;
    public final fj.a_2 $dropdownAnchorRef;
    public final p_2 $errorAnchorRef;
    /**
     * These three ints reach LoginTextField only through the adjustments made in the typed invoke
     * below.
     */
    public final int $$dirty;
    public final int $$dirty1;
    public final int $$dirty2;

    public OutlinedFieldContent(
            String label,
            l_2 onValueChange,
            String value,
            int maxLength,
            androidx.compose.ui.i_2 modifier,
            t1.f_2 style,
            j1_2 actions,
            boolean editable,
            boolean isValueValid,
            boolean isError,
            fj.a_2 dropdownAnchorRef,
            p_2 errorAnchorRef,
            int dirty,
            int dirty1,
            int dirty2) {
        this.$label = label;
        this.$onValueChange = onValueChange;
        this.$value = value;
        this.$maxLength = maxLength;
        this.$modifier = modifier;
        this.$style = style;
        this.$actions = actions;
        this.$editable = editable;
        this.$isValueValid = isValueValid;
        this.$isError = isError;
        this.$dropdownAnchorRef = dropdownAnchorRef;
        this.$errorAnchorRef = errorAnchorRef;
        this.$$dirty = dirty;
        this.$$dirty1 = dirty1;
        this.$$dirty2 = dirty2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Only $$dirty has its lowest bit forced on before going through h.a: 6 becomes 7, and 7
        // stays 7. $$dirty1 goes through h.a as is, and $$dirty2 is passed raw.
        LoginTextFieldKt.LoginTextField(this.$label, this.$onValueChange, this.$value, this.$maxLength, this.$modifier, this.$style, this.$actions, this.$editable, this.$isValueValid, this.$isError, this.$dropdownAnchorRef, this.$errorAnchorRef, composer, androidx.compose.runtime.h.a(this.$$dirty | 1), androidx.compose.runtime.h.a(this.$$dirty1), this.$$dirty2);
    }
}
