/*
 * Holds the track picker's state: its tags and chosen tag, the chosen and playing track ids, a
 * loading flag, and the chosen and previewed tracks.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import com.peldavex.ai.http.api.MusicLibraryOfficialApi

data class BgmSelectUiState(
    val tags: List<String> = emptyList(),
    val selectedTag: String = "",
    val selectedTrackId: Int? = null,
    val playingTrackId: Int? = null,
    val loading: Boolean = false,
    val selectedTrack: MusicLibraryOfficialApi.Data? = null,
    val previewTrack: MusicLibraryOfficialApi.Data? = null,
)
