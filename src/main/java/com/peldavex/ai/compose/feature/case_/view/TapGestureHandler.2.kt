/*
 * Detects taps inside the pointer input scope and passes each one to a LambdaDispatcher built with
 * 22, suspending for as long as the gesture scope stays active.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.navigation.LambdaDispatcher

object TapGestureHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = LambdaDispatcher(22))
    }
}
