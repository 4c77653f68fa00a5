/*
 * Cycles the caption index every 2600 ms and wraps to 0 after the last pair; it keeps going until
 * the coroutine is cancelled.
 */
package com.peldavex.ai.compose.feature.case_.start.component

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

internal suspend fun tickTextIndex(textIndex: MutableIntState) {
    delay(2600)
    while (true) {
        textIndex.intValue =
            (textIndex.intValue + 1) % LOADING_TEXT_PAIRS.size
        delay(2600)
    }
}
