/*
 * Computes a vertical-only offset from two float states, reading them each time it is invoked.
 */
package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class ProgressOffsetFunction(
    val offsetPx: Float,
    val collapseProgress: MutableFloatState,
    val expandProgress: MutableFloatState,
) : Function1<Density, IntOffset> {
    override fun invoke(density: Density): IntOffset {
        val collapseAdjusted = 1f - collapseProgress.floatValue
        val expandAdjusted = expandProgress.floatValue - offsetPx
        // For example, collapse 0.25, expand 300 and offsetPx 100 give -(0.75*200) = -150; an
        // expand value below offsetPx gives 0.
        val yValue = -(collapseAdjusted * expandAdjusted.coerceAtLeast(0f)).roundToInt()
        return IntOffset(0, yValue)
    }
}
