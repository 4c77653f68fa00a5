package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.peldavex.ai.util.SfxManager

/**
 * Pointer handler that plays the click sound each time a pointer goes down.
 */
object TapGestureHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Plays once per gesture, not once for each extra finger.
        awaitEachGesture {
            // With requireUnconsumed false, the click still plays when a child has already
            // consumed the down event.
            awaitFirstDown(requireUnconsumed = false)
            SfxManager.playClick()
        }
    }
}
