/*
 * Stops the shared audio player and clears the playing flag, position and duration, so a progress
 * poll started afterwards takes its zeroing branch.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.peldavex.ai.util.AudioPlayer

fun stopMusicAndResetProgress(
    isPlayingMusic: MutableState<Boolean>,
    playPositionMs: MutableIntState,
    playDurationMs: MutableIntState
) {
    AudioPlayer.instance.stopPlayback()
    isPlayingMusic.value = false
    playPositionMs.intValue = 0
    playDurationMs.intValue = 0
}
