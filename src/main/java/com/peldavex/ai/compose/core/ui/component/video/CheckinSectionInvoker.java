/*
 * Holds the arguments of one CaseCoverMediaKt.CaseCoverVideo call so that call can be replayed
 * later: invoke casts its first argument to the composer, reads and discards the Integer second
 * argument, and calls CaseCoverVideo with the stored values.
 */
package com.peldavex.ai.compose.core.ui.component.video;

import androidx.compose.runtime.h;
import androidx.compose.ui.i_2;
import androidx.compose.ui.layout.l_2;

import functions.Function2;

import kotlin.Unit;

public final class CheckinSectionInvoker implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final int changedFlags;
    public final i_2 modifier;
    public final l_2 contentScale;
    public final int defaultFlags;

    public CheckinSectionInvoker(String title, String subtitle, boolean enabled, i_2 modifier, l_2 contentScale, int changedFlags, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.modifier = modifier;
        this.contentScale = contentScale;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set on the stored changedFlags before they go through h.a, while
        // defaultFlags is passed through unchanged.
        CaseCoverMediaKt.CaseCoverVideo(title, subtitle, enabled, modifier, contentScale, composer, h.a(changedFlags | 1), defaultFlags);
        return Unit.INSTANCE;
    }
}
