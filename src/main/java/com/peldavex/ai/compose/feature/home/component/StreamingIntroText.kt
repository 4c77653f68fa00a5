/*
 * Sets the receiver's character count: Done and Idle set it at once, while Playing steps it up to
 * the text length with a delay after each character.
 */
package com.peldavex.ai.compose.feature.home.component

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

/** 逐字入场：Playing 时每 delay 显示一个字，Done 直接全量，Idle 清空。 */
internal suspend fun MutableIntState.streamIntroText(
    phase: IntroPhase,
    text: String,
) {
    when (phase) {
        IntroPhase.Done -> intValue = text.length
        IntroPhase.Idle -> intValue = 0
        IntroPhase.Playing -> {
            if (text.isEmpty()) return
            // Spreads about three seconds over the text, clamped: 30 characters gives 100 ms,
            // clamped to 40; 500 characters gives 6, raised to 12.
            val delayMs = (3000L / text.length).coerceIn(12L, 40L)
            // Resumes from the current count, so playing again continues rather than restarting.
            var i = intValue + 1
            if (i > text.length) return
            while (true) {
                intValue = i
                delay(delayMs)
                if (i == text.length) break
                i++
            }
        }
    }
}
