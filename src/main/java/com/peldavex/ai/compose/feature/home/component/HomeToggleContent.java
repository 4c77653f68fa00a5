/*
 * Stores the inputs of HomeComponents.showShareSheet, a flag, a text and three callbacks, and
 * calls it when invoked with a composer. The constructor discards its changed argument, and invoke
 * passes a fixed constant through h.a instead. The Integer second argument is only cast.
 */
package com.peldavex.ai.compose.feature.home.component;

import androidx.compose.runtime.h;
import androidx.compose.runtime.l_2;

import fj.p_2;

import kotlin.Unit;

public final class HomeToggleContent implements p_2 {
    public final boolean enabled;
    public final String text;
    public final fj.a_2 onClick;
    public final fj.a_2 onLongClick;
    public final fj.a_2 onCancel;

    @Override
    public final Object invoke(Object first, Object second) {
        l_2 composer = (l_2) first;
        ((Integer) second).getClass();
        HomeComponents.showShareSheet(enabled, text, onClick, onLongClick, onCancel, composer, h.a(3457));
        return Unit.INSTANCE;
    }

    public HomeToggleContent(boolean enabled, String text, fj.a_2 onClick, fj.a_2 onLongClick, fj.a_2 onCancel, int changed) {
        this.enabled = enabled;
        this.text = text;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onCancel = onCancel;
    }
}
