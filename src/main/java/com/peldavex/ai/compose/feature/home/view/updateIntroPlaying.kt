/*
 * Decides whether the intro for an item starts playing, and reports it as played once it starts.
 */
package com.peldavex.ai.compose.feature.home.view

import androidx.compose.runtime.MutableState
import com.peldavex.ai.compose.feature.home.model.HomeItem

private suspend fun updateIntroPlaying(
    isIntroSettled: Boolean,
    isIntroPlayed: Boolean,
    item: HomeItem,
    onIntroPlayed: () -> Unit,
    introPlaying: MutableState<Boolean>,
) {
    // Until the intro settles, playback is forced off and nothing else changes.
    if (!isIntroSettled) {
        introPlaying.value = false
        return
    }
    // An item with a blank description never starts the intro.
    if (!isIntroPlayed && item.description.isNotBlank()) {
        introPlaying.value = true
        onIntroPlayed()
    }
}
