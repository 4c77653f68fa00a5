/*
 * Renders one music track row through BgmSelectScreenKt.TrackItem, passing the captured track
 * data, the playing, selected and loading flags and the play and select callbacks, with fixed
 * flags from h.a(1).
 */
package com.peldavex.ai.compose.feature.case_.view;

import androidx.compose.runtime.h;
import androidx.compose.runtime.l_2;
import com.peldavex.ai.http.api.MusicLibraryOfficialApi;
import kotlin.Unit;

public final class MusicLibraryContent implements fj.p_2 {
    public final MusicLibraryOfficialApi.Data musicData;
    public final boolean isPlaying;
    public final boolean isSelected;
    public final boolean isLoading;
    public final fj.a_2 onPlay;
    public final fj.a_2 onSelect;

    /**
     * The trailing flags argument is accepted but not stored, so the row is always rendered with
     * the constant h.a(1).
     */
    public MusicLibraryContent(
            final MusicLibraryOfficialApi.Data musicData,
            final boolean isPlaying,
            final boolean isSelected,
            final boolean isLoading,
            final fj.a_2 onPlay,
            final fj.a_2 onSelect,
            final int flags
    ) {
        this.musicData = musicData;
        this.isPlaying = isPlaying;
        this.isSelected = isSelected;
        this.isLoading = isLoading;
        this.onPlay = onPlay;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final l_2 composer = (l_2) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come from h.a(1) on each call, not from changedArg.
        BgmSelectScreenKt.TrackItem(this.musicData, this.isPlaying, this.isSelected, this.isLoading, this.onPlay, this.onSelect, composer, h.a(1));
        return Unit.INSTANCE;
    }
}
