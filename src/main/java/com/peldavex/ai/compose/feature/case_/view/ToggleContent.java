/*
 * Composable callback that renders drawActionItem from six captured values, recomputed flags and
 * defaultsMask.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ToggleContent implements fj.p_2 {

    public final int index;

    public final String title;

    public final boolean checked;

    public final fj.a_2 onClick;

    public final boolean enabled;

    public final boolean highlighted;

    public final int changedFlags;

    public final int defaultsMask;

    /**
     * Parameter order matches that of drawActionItem, with changedFlags and defaultsMask last. The
     * three booleans could be swapped without a compile error.
     */
    public ToggleContent(int index, String title, boolean checked, fj.a_2 onClick, boolean enabled, boolean highlighted, int changedFlags, int defaultsMask) {
        this.index = index;
        this.title = title;
        this.checked = checked;
        this.onClick = onClick;
        this.enabled = enabled;
        this.highlighted = highlighted;
        this.changedFlags = changedFlags;
        this.defaultsMask = defaultsMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // defaultsMask is passed unchanged after composer and flags, while changedFlags gets its
        // lowest bit set before updateChangedFlags.
        CaseMapViews.drawActionItem(this.index, this.title, this.checked, this.onClick, this.enabled, this.highlighted, composer, flags, this.defaultsMask);
        return Unit.INSTANCE;
    }
}
