package com.peldavex.ai.compose.feature.case_.view

import app.toast.ToastUtil
import com.peldavex.ai.compose.feature.chat.model.CasePlaySettings
import com.peldavex.ai.compose.feature.chat.viewmodel.CasePlaySettingsStore
import com.peldavex.ai.util.BackgroundMusic
import com.peldavex.ai.util.BgmType

/**
 * Switches case background music (the Kotlin form of BackgroundMusicAction): [isPlaying] is the
 * current state, so a click stops playback when playing and starts it when not. The muted flag is
 * saved for [caseId] before the player is touched.
 */
fun CasePlaySettingsStore.toggleMusic(
    caseId: String,
    musicName: String?,
    isPlaying: Boolean,
    settings: CasePlaySettings,
) {
    if (musicName.isNullOrBlank()) {
        ToastUtil.show("暂未配置背景音乐")
        return
    }
    if (isPlaying) {
        setBgmMutedByHand(caseId, true)
        BackgroundMusic.stop()
    } else {
        setBgmMutedByHand(caseId, false)
        // Stored volume is a percentage, e.g. 60 gives 0.6f.
        BackgroundMusic.setVolume(settings.bgmVolume.toFloat() / 100f)
        BackgroundMusic.play(musicName, BgmType.CASE)
    }
}
