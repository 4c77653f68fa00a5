/*
 * Stops the music when the URL is null or blank; otherwise it loads the case's settings and,
 * unless muted, sets the volume and plays the track.
 */
package com.peldavex.ai.compose.feature.case_.view

import com.peldavex.ai.compose.feature.chat.viewmodel.CasePlaySettingsStore
import com.peldavex.ai.util.BackgroundMusic
import com.peldavex.ai.util.BgmType
import kotlinx.coroutines.delay

suspend fun playCaseBgm(
    bgmUrl: String?,
    settingsStore: CasePlaySettingsStore,
    caseId: String
) {
    if (bgmUrl.isNullOrBlank()) {
        BackgroundMusic.stop()
        return
    }
    settingsStore.load(caseId)
    if (!settingsStore.resolveBgmMuted(caseId)) {
        // For example, a stored 75 gives 0.75.
        val vol = settingsStore.resolveBgmVolume(caseId).toFloat() / 100f
        BackgroundMusic.setVolume(vol)
        val bgmState = BackgroundMusic.stateFlow.value
        // If the same URL is already playing, it is left running.
        if (!bgmState.isPlaying || bgmState.url != bgmUrl) {
            BackgroundMusic.play(bgmUrl, BgmType.CASE)
        }
    }
    delay(300)
    BackgroundMusic.loaded = false
}
