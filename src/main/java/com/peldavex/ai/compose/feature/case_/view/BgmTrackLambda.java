/*
 * Renders one background-music track row in a lazy list. invoke receives the item scope, the row
 * index, the composer and a changed bitmask, and takes the track at that index from items. It
 * derives the row's selected, playing and loading flags by comparing the track id with the ids
 * held in the BgmSelectUiState. It wraps the two Function1 callbacks in per-track actions, reusing
 * the stored ones unless a check reports a change, and hands everything to
 * BgmSelectScreenKt.TrackItem.
 */
package com.peldavex.ai.compose.feature.case_.view;

import com.peldavex.ai.compose.feature.case_.viewmodel.BgmSelectUiState;
import com.peldavex.ai.http.api.MusicLibraryOfficialApi;

public final class BgmTrackLambda implements functions.Function4 {
    /**
     * Tracks indexed by the row index; each entry is cast to MusicLibraryOfficialApi.Data, so an
     * index outside the list throws.
     */
    public final java.util.List items;
    public final BgmSelectUiState viewModel;
    public final functions.Function1 onPlay;
    public final functions.Function1 onFavorite;

    public BgmTrackLambda(java.util.List items, BgmSelectUiState viewModel, functions.Function1 onPlay, functions.Function1 onFavorite) {
        this.items = items;
        this.viewModel = viewModel;
        this.onPlay = onPlay;
        this.onFavorite = onFavorite;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        int flags;
        androidx.compose.foundation.lazy.e_2 itemScope = (androidx.compose.foundation.lazy.e_2) p0;
        int index = ((Number) p1).intValue();
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) p2;
        int changedFlags = ((Number) p3).intValue();
        // When bits 1–2 (mask 6) are unset, 4 or 2 is ORed in from the M check on the item scope;
        // for example, changedFlags 0 with M true gives 4.
        if ((changedFlags & 6) == 0) {
            flags = (composer.M(itemScope) ? 4 : 2) | changedFlags;
        } else {
            flags = changedFlags;
        }
        // Same scheme for the index in bits 4–5 (mask 0x30): 32 or 16 comes from the i check.
        if ((changedFlags & 0x30) == 0) {
            flags |= (composer.i(index) ? 32 : 16);
        }
        // The second argument is false only when flags & 0x93 equals 0x92, meaning bits 1, 4 and 7
        // are set and bit 0 is clear; flags 18 gives 18, so it is true.
        if (composer.B(flags & 1, (flags & 0x93) != 146)) {
            MusicLibraryOfficialApi.Data data = (MusicLibraryOfficialApi.Data) this.items.get(index);
            composer.N(1753387078);
            Integer trackId = data.getId();
            // A track without an id is treated as 0, so it matches a selected or playing id of 0.
            int id = trackId != null ? trackId.intValue() : 0;
            Integer sel = this.viewModel.selectedTrackId;
            boolean loading = this.viewModel.isPlayLoading;
            Integer playing = this.viewModel.playingTrackId;
            boolean selected = sel != null && sel.intValue() == id;
            // isPlaying and showLoading exclude each other: both need the playing id to match, and
            // isPlayLoading decides which one holds.
            boolean isPlaying = playing != null && playing.intValue() == id && !loading;
            boolean showLoading = playing != null && playing.intValue() == id && loading;
            functions.Function1 onPlay = this.onPlay;
            boolean playChanged = composer.M(onPlay) | composer.M(data);
            Object playAction = composer.g();
            androidx.compose.runtime.l_2.a_2.a empty = androidx.compose.runtime.l_2.a_2.a;
            // A new action is built when either M check reports true or the slot value from g is
            // the empty sentinel; otherwise the stored action is reused.
            if (playChanged || playAction == empty) {
                playAction = new MusicLibrarySelectAction(onPlay, data);
                composer.E(playAction);
            }
            functions.Function1 onFavorite = this.onFavorite;
            boolean favoriteChanged = composer.M(onFavorite) | composer.M(data);
            Object favoriteAction = composer.g();
            if (favoriteChanged || favoriteAction == empty) {
                favoriteAction = new MusicItemSelectAction(onFavorite, data);
                composer.E(favoriteAction);
            }
            // The casts hold only because both action classes are ActionCallback instances; the
            // trailing 0 is the flag value.
            BgmSelectScreenKt.TrackItem(data, selected, isPlaying, showLoading, (functions.ActionCallback) playAction, (functions.ActionCallback) favoriteAction, composer, 0);
            composer.C();
        } else {
            composer.u();
        }
        return kotlin.Unit.INSTANCE;
    }
}
