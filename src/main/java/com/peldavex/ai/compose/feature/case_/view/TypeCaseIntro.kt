/*
 * Shows the intro one character at a time by raising the shared displayed count, and plays the
 * typewriter sound at most once per tick interval; a skip request ends the loop early, after which
 * the whole text is shown and all sounds stop.
 */
package com.peldavex.ai.compose.feature.case_.view

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import com.peldavex.ai.util.SfxManager
import com.peldavex.ai.util.SfxSettings
import kotlinx.coroutines.delay

suspend fun typeCaseIntro(
    caseIntro: String,
    typingSoundOwner: Any,
    displayedCount: MutableState<Int>,
    typingFinished: MutableState<Boolean>,
    skipRequested: MutableState<Boolean>
) {
    // Resetting first makes a rerun start empty, so an earlier skip does not end it at once.
    displayedCount.value = 0
    typingFinished.value = false
    skipRequested.value = false
    var lastTick = 0L
    var index = 0
    val total = caseIntro.length
    while (index < total && !skipRequested.value) {
        displayedCount.value = index + 1
        val now = SystemClock.uptimeMillis()
        if (now - lastTick >= SfxSettings.tickIntervalMs.value.toInt()) {
            SfxManager.playTypewriter(typingSoundOwner)
            lastTick = now
        }
        val ch = caseIntro[index]
        val delayMs = when (ch) {
            '。', '！', '？' -> 120L
            '\n' -> 60L
            else -> 34L
        }
        delay(delayMs)
        index += 1
    }
    displayedCount.value = caseIntro.length
    typingFinished.value = true
    SfxManager.stopAll()
}
