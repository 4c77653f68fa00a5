/*
 * Re-enables clicks 300 ms after suppression was set. It does nothing if clicks aren't suppressed
 * now.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

private suspend fun suppressClickForDelay(suppressClick: MutableState<Boolean>) {
    if (suppressClick.value) {
        delay(300)
        suppressClick.value = false
    }
}
