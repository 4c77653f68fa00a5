package com.peldavex.ai.compose.feature.home.view

import androidx.compose.runtime.DisposableEffectResult
import com.peldavex.ai.util.BackgroundMusic

// --- 释放播放器（DisposableEffect 的释放回调） ---
// Effect 离开组合时，若 BackgroundMusic.loaded 为 false 则停止背景音乐播放。
internal class PlayerReleaseObserver : DisposableEffectResult {
    override fun dispose() {
        // Stops playback only while loaded is false, and otherwise music continues after disposal.
        if (!BackgroundMusic.loaded) {
            BackgroundMusic.stop()
        }
    }
}
