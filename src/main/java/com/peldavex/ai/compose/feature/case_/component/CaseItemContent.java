/*
 * Holds the ten arguments of AiImageGenerateDialogKt.AiImageGenerateDialog and forwards them
 * unchanged, in constructor order, with the composer passed to invoke.
 */
package com.peldavex.ai.compose.feature.case_.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that renders the image generation dialog with the captured arguments.
 */
public final class CaseItemContent implements Function2 {

    public final String title;
    public final String subtitle;
    public final String content;
    public final String hint;
    public final boolean selected;
    public final boolean expanded;
    public final Function1 onTextChange;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function0 onReset;

    /**
     * The trailing changed parameter is accepted but never stored or read.
     */
    public CaseItemContent(String title, String subtitle, String content, String hint,
                           boolean selected, boolean expanded, Function1 onTextChange,
                           Function0 onConfirm, Function0 onCancel,
                           Function0 onReset, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.hint = hint;
        this.selected = selected;
        this.expanded = expanded;
        this.onTextChange = onTextChange;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onReset = onReset;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.l_2 composerImpl = (androidx.compose.runtime.l_2) composer;
        ((Integer) changed).getClass();
        // The flags passed on come from androidx.compose.runtime.h.a applied to the fixed 24577,
        // not from invoke's changed argument; that argument is only cast to Integer, which throws
        // ClassCastException for any other type.
        int changedFlags = androidx.compose.runtime.h.a(24577);
        // The callbacks go out as onTextChange, onConfirm, onCancel, onReset, matching the field
        // order, so swapping two Function0 fields silently swaps the dialog's actions.
        AiImageGenerateDialogKt.AiImageGenerateDialog(title, subtitle, content, hint, selected, expanded,
                onTextChange, onConfirm, onCancel, onReset, composerImpl, changedFlags);
        return Unit.INSTANCE;
    }
}
