/*
 * Captures a system timbre with its selected, playing and loading flags plus play and select
 * callbacks, and renders SoundSelectComponents.TimbreCard with them each time Compose invokes it.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import com.peldavex.ai.http.api.TimbresApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SystemTimbreContent implements Function2 {
    public final int $$changed;
    public final boolean $loading;
    /**
     * Both callbacks take no arguments, so any timbre they act on must be captured inside them.
     */
    public final Function0 onPlay;
    public final Function0 onSelect;
    public final boolean playing;
    public final boolean selected;
    public final TimbresApi.SystemTimbre timbre;

    public SystemTimbreContent(TimbresApi.SystemTimbre timbre, boolean selected, boolean playing, boolean loading,
            Function0 onPlay, Function0 onSelect, int changed) {
        this.timbre = timbre;
        this.selected = selected;
        this.playing = playing;
        this.$loading = loading;
        this.onPlay = onPlay;
        this.onSelect = onSelect;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The changed value from the constructor is ORed with 1 before h.a, so 2 gives 3.
        int flags = androidx.compose.runtime.h.a(this.$$changed | 1);
        SoundSelectComponents.TimbreCard(this.timbre, this.selected, this.playing, this.$loading, this.onPlay,
                this.onSelect, composer, flags);
        return Unit.INSTANCE;
    }
}
