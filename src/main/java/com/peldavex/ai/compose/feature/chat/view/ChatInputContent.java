/*
 * Keeps seventeen values for one EnvironmentSection call: a String, five booleans, two floats, six
 * Function1 and two Function0 handlers, and an Object extra. The fields are declared in a
 * different order from the constructor, but invoke passes them in constructor order, which is the
 * order EnvironmentSection receives them.
 */
package com.peldavex.ai.compose.feature.chat.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 重组回调：以保存的参数重新调用 EnvironmentSection
 */
public final class ChatInputContent implements Function2 {
    public final boolean visible;
    public final String text;
    public final boolean showHint;
    public final boolean enabled;
    public final float spacing;
    public final Function1 onSend;
    public final Function1 onHint;
    public final Function1 onAction;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final Function1 onOption;
    public final Object extra;
    public final boolean loading;
    public final boolean readOnly;
    public final float width;
    public final Function0 onConfirm;
    public final Function0 onCancel;

    /**
     * When adding a parameter, keep this signature, the assignments and the EnvironmentSection
     * call in the same order; every slot is positional and several share a type, so a swap still
     * compiles.
     */
    public ChatInputContent(String text, boolean enabled, Function1 onSend, boolean showHint, Function1 onHint, float spacing, Function1 onAction, boolean visible, Function1 onSelect, float width, Function1 onDismiss, Object extra, boolean loading, boolean readOnly, Function1 onOption, Function0 onCancel, Function0 onConfirm, int changed) {
        this.text = text;
        this.enabled = enabled;
        this.onSend = onSend;
        this.showHint = showHint;
        this.onHint = onHint;
        this.spacing = spacing;
        this.onAction = onAction;
        this.visible = visible;
        this.onSelect = onSelect;
        this.width = width;
        this.onDismiss = onDismiss;
        this.extra = extra;
        this.loading = loading;
        this.readOnly = readOnly;
        this.onOption = onOption;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
        ((Integer) obj2).getClass();
        // The changed value is always h.a(1) and does not depend on anything stored.
        int changed = androidx.compose.runtime.h.a(1);
        CaseSettingsComposables.EnvironmentSection(text, enabled, onSend, showHint, onHint, spacing, onAction, visible, onSelect, width, onDismiss, extra, loading, readOnly, onOption, onCancel, onConfirm, composer, changed);
        return Unit.INSTANCE;
    }
}
