/*
 * Jumps the scroll to its maximum offset, but only after at least one character is displayed.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState

suspend fun scrollTextToEnd(textScroll: ScrollState, displayedCount: MutableState<Int>) {
    if (displayedCount.value > 0) {
        textScroll.scrollTo(textScroll.maxValue)
    }
}
