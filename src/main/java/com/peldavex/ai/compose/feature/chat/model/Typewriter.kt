/*
 * Reveals buffered text to the UI progressively on one coroutine in the given scope, passing each
 * growing prefix to onText with a throttled tick sound, then calling onTypingFinished. appendText
 * and updateFinalText fill a shared StringBuilder, shown counts visible characters, and drained
 * lets awaitDrained suspend until both meet. finish and skipToEnd cancel the loop and mark it
 * drained; finish and reset also empty the buffer.
 */
package com.peldavex.ai.compose.feature.chat.model

import com.peldavex.ai.util.SfxSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// ─────────────────────────────────────────────────────────────────────────────
// Typewriter — char-by-char streaming + progress reporting
// ─────────────────────────────────────────────────────────────────────────────

class Typewriter(
    private val scope: CoroutineScope,
    private val onText: (String) -> Unit,
    private val onTickSound: () -> Unit,
    private val onTypingFinished: () -> Unit,
) {
    private companion object {
        const val DEFAULT_INTERVAL_MS = 35L
        const val PAUSE_CLAUSE_MS = 60L
        const val PAUSE_SENTENCE_MS = 120L
        private val DEFAULT_PACE = TypewriterPace.STEADY
    }

    // ── Config ──────────────────────────────────────────────────────────
    private val intervalMs = DEFAULT_INTERVAL_MS
    private val pace = DEFAULT_PACE

    // ── State ───────────────────────────────────────────────────────────
    private val target = StringBuilder()
    private var shown  = 0
    private var job: Job? = null

    /**
     * True once every buffered character is shown, or after finish or skipToEnd; awaitDrained
     * suspends until it reads true.
     */
    private val drained = MutableStateFlow(true)
    private var lastSoundAt = 0L

    // ── Sound throttle ──────────────────────────────────────────────────
    private fun playThrottledTickSound() {
        val now = System.currentTimeMillis()
        val throttleMs = SfxSettings.tickIntervalMs.value.toInt()
        // Skips ticks arriving within the SfxSettings interval of the last one played.
        if (now - lastSoundAt < throttleMs) return
        lastSoundAt = now
        onTickSound()
    }

    // ── Public API ──────────────────────────────────────────────────────

    /** Add text to the display buffer and start typewriter. */
    fun appendText(s: String) {
        if (s.isEmpty()) return
        target.append(s)
        drained.value = false
        ensureRunning()
    }

    /** Start the loop for text already buffered (nothing to do while empty). */
    fun start() = ensureRunning()

    /** Suspend until all buffered text has been revealed to UI. */
    suspend fun awaitDrained() {
        drained.first { it }
    }

    /** Reset everything. */
    fun reset() {
        job?.cancel()
        job = null
        target.setLength(0)
        shown = 0
        // Left false, so a later awaitDrained waits for new text to finish or for finish or
        // skipToEnd.
        drained.value = false
    }

    /** Finish immediately without waiting. */
    fun complete() = finish()

    fun finish() {
        job?.cancel()
        job = null
        target.setLength(0)
        shown = 0
        drained.value = true
        onTypingFinished()
    }

    /** Start the typewriter loop if not already running. */
    private fun ensureRunning() {
        // A live job rereads target.length on each pass, so appended text is picked up without a
        // second loop.
        if (job?.isActive == true) return
        if (shown >= target.length) { drained.value = true; return }

        job = scope.launch {
            while (true) {
                val lag = target.length - shown
                if (lag <= 0) break

                // CATCH_UP widens the step as the backlog grows: a lag of 150 reveals 4 characters
                // per tick, and a lag of 50 reveals 2.
                val step = when (pace) {
                    TypewriterPace.CATCH_UP -> when {
                        lag > 300 -> 8
                        lag > 120 -> 4
                        lag > 40  -> 2
                        else      -> 1
                    }
                    TypewriterPace.STEADY -> 1
                }

                val newShown = (shown + step).coerceAtMost(target.length)
                shown = newShown
                onText(target.substring(0, shown))
                playThrottledTickSound()

                // Pause at punctuation boundaries for step == 1
                var pause = 0L
                // Only single-character steps that leave text unshown pause; shown is at least 1
                // here, so shown - 1 is the last revealed character.
                if (step == 1 && shown < target.length) {
                    val prev = target[shown - 1]
                    pause = when (prev) {
                        '。', '!', '?', '！', '？', '…' -> Typewriter.PAUSE_SENTENCE_MS
                        '，', ',', '：', ':', '；', ';', '、' -> Typewriter.PAUSE_CLAUSE_MS
                        else -> 0L
                    }
                }
                // At the default 35 ms, a character after '。' waits 155 ms, one after '，' waits 95
                // ms, and any other waits 35 ms.
                delay(intervalMs + pause)
            }
            // Runs only when the loop catches up, not after a cancel; clearing job lets the next
            // append start a fresh loop.
            drained.value = true
            job = null
            onTypingFinished()
        }
    }

    /**
     * Override the display text with a confirmed final string
     * while keeping the typewriter at the current position.
     */
    fun updateFinalText(finalText: String) {
        if (finalText.isEmpty()) { finish(); return }
        // A final text shorter than what is visible pulls shown back: with 10 shown and a
        // 6-character final text, the UI gets those 6 and drained becomes true.
        if (finalText.length < shown) {
            shown = finalText.length
            onText(finalText.substring(0, shown))
        }
        target.setLength(0)
        target.append(finalText)
        drained.value = shown >= target.length
        if (!drained.value) ensureRunning()
    }

    /** Skip forward to the end of the buffered text. */
    fun skipToEnd() {
        job?.cancel()
        job = null
        if (shown < target.length) {
            shown = target.length
            onText(target.toString())
        }
        drained.value = true
        onTypingFinished()
    }
}
