/*
 * Pointer-input handler that detects taps and routes each one through a MapTapNormalizer built
 * once per invoke. The normalizer gets the enabled flag, the box size, the callback and the shared
 * scale and offset states. Only onTap is supplied, so double-tap detection never delays a tap.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class TapGestureHandler(
    private val enabled: Boolean,
    private val boxWidth: Float,
    private val boxHeight: Float,
    private val onTap: (Float, Float) -> Unit,
    private val scaleState: MutableState<Float>,
    private val offsetState: MutableState<Offset>
) : PointerInputEventHandler {
    override suspend operator fun PointerInputScope.invoke() {
        detectTapGestures(onTap = MapTapNormalizer(enabled, boxWidth, boxHeight, onTap, scaleState, offsetState))
    }
}
