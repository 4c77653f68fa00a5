/*
 * Forwards a list and an expanded flag to SoundSelectComponents.TagList, with the captured flags'
 * bit 0 forced on before h.a.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.h;
import androidx.compose.runtime.l_2;
import java.util.List;
import kotlin.Unit;

public final class ListSectionWrapper implements fj.p_2 {
    public final List items;
    public final boolean expanded;
    public final int flags;

    /**
     * flags comes first here, ahead of the items and the expanded flag.
     */
    public ListSectionWrapper(final int flags, final List items, final boolean expanded) {
        this.items = items;
        this.expanded = expanded;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final List items = this.items;
        final boolean expanded = this.expanded;
        final l_2 composer = (l_2) composerArg;
        ((Integer) changedArg).intValue();
        SoundSelectComponents.TagList(items, expanded, composer, h.a(flags | 1));
        return Unit.INSTANCE;
    }
}
