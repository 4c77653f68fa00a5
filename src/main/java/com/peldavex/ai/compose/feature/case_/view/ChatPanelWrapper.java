/*
 * Renders CloseCaseScreen.SectionHeader with a resource id, a title and a subtitle. The call
 * passes two flag values: the captured flags with bit 0 forced on, and extraFlags unchanged.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.h;
import androidx.compose.runtime.l_2;
import kotlin.Unit;

public final class ChatPanelWrapper implements fj.p_2 {
    public final int titleRes;
    public final String title;
    public final String subtitle;
    public final int flags;
    public final int extraFlags;

    /**
     * Parameter order is titleRes, flags, extraFlags, title, subtitle, which differs from the
     * field order, so callers must follow this order.
     */
    public ChatPanelWrapper(
            final int titleRes,
            final int flags,
            final int extraFlags,
            final String title,
            final String subtitle
    ) {
        this.titleRes = titleRes;
        this.title = title;
        this.subtitle = subtitle;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final l_2 composer = (l_2) composerArg;
        ((Integer) changedArg).getClass();
        // For example, a flags value of 0 becomes 1 before h.a; extraFlags on the next line skips
        // this step.
        int changedFlags = h.a(flags | 1);
        CloseCaseScreen.SectionHeader(this.titleRes, this.title, this.subtitle, composer, changedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
