/*
 * Turns rendering on immediately when shown, and off only after a delay when hidden.
 */
package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// 隐藏时延迟 260ms 再停止渲染
internal suspend fun updateRenderState(
    show: Boolean,
    shouldRender: MutableState<Boolean>
) {
    if (show) {
        shouldRender.value = true
    } else {
        // If the caller is cancelled during this wait, shouldRender stays true.
        delay(260)
        shouldRender.value = false
    }
}
