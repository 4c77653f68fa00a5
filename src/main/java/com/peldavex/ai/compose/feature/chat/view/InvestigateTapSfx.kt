/*
 * Plays a click sound on each press inside a pointer input block.
 */
package com.peldavex.ai.compose.feature.chat.view

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerInputScope
import com.peldavex.ai.util.SfxManager

// 每次手势按下时播放点击音效
internal suspend fun PointerInputScope.playTapSfx() {
    awaitEachGesture {
        // requireUnconsumed = false lets a press that a child already consumed still trigger the
        // click.
        awaitFirstDown(requireUnconsumed = false)
        SfxManager.playClick()
    }
}
