/*
 * Forwards a visibility flag, an enabled flag and a click callback to
 * SoundSelectComponents.PlayButton inside a composition, with flags derived from the captured
 * value.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.h;
import androidx.compose.runtime.l_2;
import kotlin.Unit;

public final class CasePageWrapper implements fj.p_2 {
    public final boolean isVisible;
    public final boolean enabled;
    public final fj.a_2 onClick;
    public final int flags;

    public CasePageWrapper(
            final boolean isVisible,
            final boolean enabled,
            final fj.a_2 onClick,
            final int flags
    ) {
        this.isVisible = isVisible;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final l_2 composer = (l_2) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on before h.a, so a captured flags of 6 becomes 7, and 7 stays 7.
        int changedFlags = h.a(flags | 1);
        SoundSelectComponents.PlayButton(this.isVisible, this.enabled, this.onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
