/*
 * Replays SoundSelectComponents.PlayStateIcon with the isPlaying, enabled and elevation values and
 * the changed mask fixed at construction.
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.Function2;

import kotlin.Unit;

// 播放状态图标的重组 lambda。
public final class ToggleStateContent implements Function2 {
    public final int changedFlags;
    public final boolean enabled;
    /**
     * Passed through unchanged as the third PlayStateIcon argument.
     */
    public final float elevation;
    public final boolean isPlaying;

    public ToggleStateContent(boolean isPlaying, boolean enabled, float elevation, int changedFlags) {
        this.isPlaying = isPlaying;
        this.enabled = enabled;
        this.elevation = elevation;
        this.changedFlags = changedFlags;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is set before updateChangedFlags, so for example changedFlags 0 becomes 1 and 6
        // becomes 7; changedInt is not used.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SoundSelectComponents.PlayStateIcon(this.isPlaying, this.enabled, this.elevation, composer, flags);
        return Unit.INSTANCE;
    }
}
