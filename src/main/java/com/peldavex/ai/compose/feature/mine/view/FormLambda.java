/*
 * Stores eighteen values for ChangePasswordScreenKt.ChangePasswordContent and replays the call
 * each time it is invoked, so that call can be handed around as a (composer, Integer) callback.
 * The strings, the line limit and the two booleans pass through as stored. The five Function1 and
 * four ActionCallback handlers go through unchanged, in the same positions.
 */
package com.peldavex.ai.compose.feature.mine.view;

import androidx.compose.runtime.h;
import androidx.compose.runtime.l_2;
import functions.ActionCallback;
import functions.Function1;
import functions.Function2;
import kotlin.f0_2;

public final class FormLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String content;
    public final String confirmText;
    public final String cancelText;
    public final String hint;
    public final int maxLines;
    public final boolean cancelable;
    public final boolean visible;
    public final Function1 onTextChange;
    public final Function1 onSelect;
    public final Function1 onFocus;
    public final Function1 onValidate;
    public final Function1 onSubmit;
    public final ActionCallback onConfirm;
    public final ActionCallback onCancel;
    public final ActionCallback onDismiss;
    public final ActionCallback onRetry;

    /**
     * Each argument goes into its own field, in the order invoke forwards them. Six Strings, five
     * Function1 and four ActionCallback parameters share types, so swapping two of them here or in
     * a caller still compiles but renders the wrong text or fires the wrong handler.
     */
    public FormLambda(String title, String subtitle, String content, String confirmText, String cancelText, String hint, int maxLines, boolean cancelable, boolean visible, Function1 onTextChange, Function1 onSelect, Function1 onFocus, Function1 onValidate, Function1 onSubmit, ActionCallback onConfirm, ActionCallback onCancel, ActionCallback onDismiss, ActionCallback onRetry, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.hint = hint;
        this.maxLines = maxLines;
        this.cancelable = cancelable;
        this.visible = visible;
        this.onTextChange = onTextChange;
        this.onSelect = onSelect;
        this.onFocus = onFocus;
        this.onValidate = onValidate;
        this.onSubmit = onSubmit;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Integer) obj2).intValue();
        // Every call sends the same h.a(1) value; the flags do not depend on the Integer invoke
        // receives.
        int flags = h.a(1);
        ChangePasswordScreenKt.ChangePasswordContent(this.title, this.subtitle, this.content, this.confirmText, this.cancelText, this.hint, this.maxLines, this.cancelable, this.visible, this.onTextChange, this.onSelect, this.onFocus, this.onValidate, this.onSubmit, this.onConfirm, this.onCancel, this.onDismiss, this.onRetry, composer, flags);
        return f0_2.a;
    }
}
