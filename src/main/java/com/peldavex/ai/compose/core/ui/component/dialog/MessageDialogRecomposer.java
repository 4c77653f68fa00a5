/*
 * Holds every argument of one MessageDialogKt.MessageDialog call and replays that call whenever it
 * is invoked with a composer. Before the call, changedFlags gets bit 0 set and goes through
 * androidx.compose.runtime.h.a, and defaultFlags goes through h.a as it is. dialogFlags is passed
 * unchanged. All three flag values come from the fields, not from the changed argument given to
 * invoke.
 */
package com.peldavex.ai.compose.core.ui.component.dialog;

import androidx.compose.runtime.l_2;
import androidx.compose.ui.i_2;

import fj.Function0;

import fj.Function2;

import kotlin.Unit;

public final class MessageDialogRecomposer implements Function2 {
    public final String title;
    public final Function0 onConfirm;
    public final i_2 modifier;
    public final String subtitle;
    public final String label;
    public final Function0 onCancel;
    public final String placeholder;
    public final boolean enabled;
    public final Function0 onChange;
    public final long textColor;
    public final long containerColor;
    public final long contentColor;
    public final long borderColor;
    public final boolean isError;
    public final boolean isLoading;
    public final int changedFlags;
    public final int defaultFlags;
    public final int dialogFlags;

    public MessageDialogRecomposer(
            String title,
            Function0 onConfirm,
            i_2 modifier,
            String subtitle,
            String label,
            Function0 onCancel,
            String placeholder,
            boolean enabled,
            Function0 onChange,
            long textColor,
            long containerColor,
            long contentColor,
            long borderColor,
            boolean isError,
            boolean isLoading,
            int changedFlags,
            int defaultFlags,
            int dialogFlags) {
        this.title = title;
        this.onConfirm = onConfirm;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.label = label;
        this.onCancel = onCancel;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.onChange = onChange;
        this.textColor = textColor;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.isError = isError;
        this.isLoading = isLoading;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.dialogFlags = dialogFlags;
    }

    /**
     * Bridge for the untyped Function2 interface. It casts the composer and unboxes the flags, so
     * a null second argument throws a NullPointerException.
     */
    @Override // fj.Function2
    public Object invoke(Object obj, Object obj2) {
        return invoke(
                (l_2) obj,
                ((Integer) obj2).intValue());
    }

    public Unit invoke(l_2 composer, int changed) {
        // ORing with 1 sets bit 0 whatever the stored value is: 6 becomes 7, and 7 stays 7.
        int changedFlags = androidx.compose.runtime.h.a(this.changedFlags | 1);
        int defaultFlags = androidx.compose.runtime.h.a(this.defaultFlags);
        // Arguments are passed by position in constructor order. Several neighbouring parameters
        // share a type (four long colors, two booleans, several Strings and Function0s), so
        // swapping two of them would still compile but hand values to the wrong parameters.
        MessageDialogKt.MessageDialog(
                this.title,
                this.onConfirm,
                this.modifier,
                this.subtitle,
                this.label,
                this.onCancel,
                this.placeholder,
                this.enabled,
                this.onChange,
                this.textColor,
                this.containerColor,
                this.contentColor,
                this.borderColor,
                this.isError,
                this.isLoading,
                composer,
                changedFlags,
                defaultFlags,
                this.dialogFlags);

        return Unit.INSTANCE;
    }
}
