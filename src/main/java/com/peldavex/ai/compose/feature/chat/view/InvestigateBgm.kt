/*
 * Starts the case background music from the saved per-case mute and volume settings, but only when
 * the play info has a non-blank music URL and a usable case key. The call to settingsStore.load
 * must come before the mute and volume lookups for that key.
 */
package com.peldavex.ai.compose.feature.chat.view

import androidx.compose.runtime.State
import com.peldavex.ai.compose.feature.chat.viewmodel.CasePlaySettingsStore
import com.peldavex.ai.http.api.CasePlayInfoApi
import com.peldavex.ai.util.BackgroundMusic
import com.peldavex.ai.util.BgmType

/**
 * 按当前对局已保存的 BGM 设置（开关 / 音量）起播背景音乐。
 * 对局以 caseStoryId 为 key，为空时回退到 id。
 */
internal suspend fun loadInvestigateBgm(
    settingsStore: CasePlaySettingsStore,
    playInfo: State<CasePlayInfoApi.Data?>,
) {
    val info = playInfo.value ?: return
    val bgmUrl = info.backMusicUrl?.takeIf { it.isNotBlank() }
    if (bgmUrl == null) return

    // If caseStoryId is blank, id is used instead; if id is also null, the key is empty and
    // nothing plays.
    val caseId = info.caseStoryId?.takeIf { it.isNotBlank() }
        ?: info.id
        ?: ""
    if (caseId.isBlank()) return

    settingsStore.load(caseId)
    val muted = settingsStore.resolveBgmMuted(caseId)
    if (muted) return // BGM 已关闭，不起播

    // The stored volume is divided by 100, so a stored 40 becomes 0.4f.
    val volume = settingsStore.resolveBgmVolume(caseId).toFloat() / 100f
    BackgroundMusic.setVolume(volume)
    val current = BackgroundMusic.stateFlow.value
    // The volume is always applied, but playback restarts only when nothing is playing or a
    // different URL is playing.
    if (!current.isPlaying || current.url != bgmUrl) {
        BackgroundMusic.play(bgmUrl, BgmType.CASE)
    }
}
