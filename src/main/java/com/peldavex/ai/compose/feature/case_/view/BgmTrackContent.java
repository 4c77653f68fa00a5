/*
 * Holds one background-music track with its playing flag, selected index, total count and play,
 * pause, next and previous callbacks, and renders them through BgmPanelKt.bgmTrackPanel whenever
 * Compose invokes it with a Composer. Every field is final and set once, so each render reuses the
 * exact values captured at construction.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import com.peldavex.ai.compose.feature.case_.model.BgmTrack;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BgmTrackContent implements Function2 {
    public final Function0 $onNext;
    public final Function0 $onPause;
    public final Function0 $onPlay;
    public final Function0 $onPrevious;
    public final boolean $playing;
    public final int $selectedIndex;
    public final int $totalCount;
    public final BgmTrack $track;

    public BgmTrackContent(BgmTrack track, boolean playing, int selectedIndex, int totalCount, Function0 onPlay,
            Function0 onPause, Function0 onNext, Function0 onPrevious, int changed) {
        this.$track = track;
        this.$playing = playing;
        this.$selectedIndex = selectedIndex;
        this.$totalCount = totalCount;
        this.$onPlay = onPlay;
        this.$onPause = onPause;
        this.$onNext = onNext;
        this.$onPrevious = onPrevious;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming second argument is unboxed and dropped; the flags handed to bgmTrackPanel
        // come from h.a with the constant 1 instead.
        int flags = androidx.compose.runtime.h.a(1);
        BgmPanelKt.bgmTrackPanel(this.$track, this.$playing, this.$selectedIndex, this.$totalCount, this.$onPlay,
                this.$onPause, this.$onNext, this.$onPrevious, composer, flags);
        return Unit.INSTANCE;
    }
}
