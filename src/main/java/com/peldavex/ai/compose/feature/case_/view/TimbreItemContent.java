/*
 * Re-invokes TimbreItem each time a Composer calls it. It passes one system timbre, its selected,
 * playing and enabled flags, and its select and play callbacks, all captured at construction.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.peldavex.ai.http.api.TimbresApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TimbreItemContent implements Function2 {
    public final TimbresApi.SystemTimbre timbre;
    public final boolean selected;
    public final boolean playing;
    public final boolean enabled;
    public final Function0 onSelect;
    public final Function0 onPlay;
    /**
     * The caller's changed flags; every restart sends flags | 1, so 2 becomes 3, and a value with
     * bit 0 already set is sent unchanged.
     */
    public final int flags;

    public TimbreItemContent(final TimbresApi.SystemTimbre timbre, final boolean selected, final boolean playing, final boolean enabled, final Function0 onSelect, final Function0 onPlay, final int flags) {
        this.timbre = timbre;
        this.selected = selected;
        this.playing = playing;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onPlay = onPlay;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        SoundSelectComponents.TimbreItem(this.timbre, this.selected, this.playing, this.enabled, this.onSelect, this.onPlay, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
        return Unit.INSTANCE;
    }
}
