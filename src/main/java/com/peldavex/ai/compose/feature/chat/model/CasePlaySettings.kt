/*
 * Per-case settings for background music and the background image, with the volume defaulting to
 * 60.
 */
package com.peldavex.ai.compose.feature.chat.model

/**
 * 游玩设置
 */
data class CasePlaySettings(
    val caseId: String = "",
    val bgmEnabled: Boolean = true,
    val bgmVolume: Int = DEFAULT_BGM_VOLUME,
    val bgmMutedByHand: Boolean = false,
    val bgDisabled: Boolean = false,
    val bgLocalPath: String = ""
) {
    // The settings screen's names.
    val isBgmMutedByHand: Boolean get() = bgmMutedByHand
    /**
     * Forwards bgDisabled unchanged and adds no state of its own.
     */
    val isBgDisabled: Boolean get() = bgDisabled

    companion object {
        const val DEFAULT_BGM_VOLUME = 60
    }
}
