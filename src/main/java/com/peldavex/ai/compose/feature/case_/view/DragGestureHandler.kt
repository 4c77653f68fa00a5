/*
 * Pointer-input handler that builds one MapDragGestureLambda per invoke and runs it for every
 * gesture through awaitEachGesture. It passes the box size and the same scale and offset
 * MutableState objects, so the lambda and any composable reading them share those values.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class DragGestureHandler(
    private val boxWidth: Float,
    private val boxHeight: Float,
    private val scaleState: MutableState<Float>,
    private val offsetState: MutableState<Offset>
) : PointerInputEventHandler {
    override suspend operator fun PointerInputScope.invoke() {
        awaitEachGesture(MapDragGestureLambda(boxWidth, boxHeight, scaleState, offsetState))
    }
}
