/*
 * Copies the settings with bgmVolume set to the fraction's rounded percentage, clamped to 0..100.
 * For example, 0.456 gives 46 and 1.2 gives 100.
 */
package com.peldavex.ai.compose.feature.chat.view

import com.peldavex.ai.compose.feature.chat.model.CasePlaySettings
import kotlin.math.roundToInt

class PlaybackVolumeUpdate(private val volumeFraction: Float) : (CasePlaySettings) -> CasePlaySettings {
    override fun invoke(state: CasePlaySettings) =
      state.copy(bgmVolume = (volumeFraction * 100).roundToInt().coerceIn(0, 100))
  }
