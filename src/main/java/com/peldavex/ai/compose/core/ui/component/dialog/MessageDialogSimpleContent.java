/*
 * Replays one MessageDialogKt.MessageButton call with a title, two colors, a click callback and a
 * modifier. The flags it passes are h.a(1), built from the literal 1 and not from the
 * constructor's or invoke's changed argument.
 */
package com.peldavex.ai.compose.core.ui.component.dialog;

import androidx.compose.runtime.l_2;
import androidx.compose.ui.i_2;

import fj.Function0;

import fj.Function2;

import kotlin.Unit;

public final class MessageDialogSimpleContent implements Function2 {
    public final String title;
    public final long containerColor;
    public final long contentColor;
    public final Function0 onClick;
    public final i_2 modifier;

    public MessageDialogSimpleContent(
            String title,
            long containerColor,
            long contentColor,
            Function0 onClick,
            i_2 modifier,
            int changed) {
        this.title = title;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override // fj.Function2
    public Object invoke(Object obj, Object obj2) {
        return invoke(
                (l_2) obj,
                ((Integer) obj2).intValue());
    }

    public Unit invoke(l_2 composer, int changed) {
        int changedFlags = androidx.compose.runtime.h.a(1);
        // containerColor and contentColor fill the same two slots that MessageDialogContent fills
        // with a weighted or action color and background.
        MessageDialogKt.MessageButton(
                title,
                containerColor,
                contentColor,
                onClick,
                modifier,
                composer,
                changedFlags);
        return Unit.INSTANCE;
    }
}
