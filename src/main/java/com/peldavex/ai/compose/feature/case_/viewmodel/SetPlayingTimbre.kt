/*
 * Marks a timbre as playing and clears the single-timbre loading flag together.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

fun setPlayingTimbre(timbreId: Int): (SoundLibraryState) -> SoundLibraryState {
    return { state ->
        state.copy(playingTimbreId = timbreId, isSingleLoading = false)
    }
}
