/*
 * Keeps the position and duration state in step with the shared audio player while music plays,
 * and zeroes both when it does not.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.peldavex.ai.util.AudioPlayer
import kotlinx.coroutines.delay

suspend fun pollPlaybackProgress(
    isPlayingMusic: MutableState<Boolean>,
    playPositionMs: MutableIntState,
    playDurationMs: MutableIntState
) {
    if (!isPlayingMusic.value) {
        playPositionMs.intValue = 0
        playDurationMs.intValue = 0
        return
    }
    // Poll the player until the coroutine is cancelled
    while (true) {
        // A missing player counts as position 0, and any exception thrown while reading the
        // position also falls back to 0.
        playPositionMs.intValue = runCatching {
            AudioPlayer.instance.mediaPlayer?.currentPosition ?: 0
        }.getOrDefault(0)
        playDurationMs.intValue = AudioPlayer.instance.duration
        delay(500)
    }
}
