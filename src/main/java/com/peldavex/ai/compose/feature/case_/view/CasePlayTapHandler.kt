/*
 * Plays one click sound for each pointer gesture, once the pointer lifts or the gesture is
 * cancelled, without consuming the events.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.PointerInputScope
import com.peldavex.ai.util.SfxManager

suspend fun PointerInputScope.handleCasePlayTaps() {
    awaitEachGesture {
        waitForUpOrCancellation()
        SfxManager.playClick()
    }
}
