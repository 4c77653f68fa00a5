package com.peldavex.ai.compose.core.ui.component.common

import androidx.compose.runtime.MutableFloatState

internal suspend fun settleToolbarAfterEndFling(
    headerOffsetHeightPxState: MutableFloatState,
    velocity: Float,
    scrollableHeightPx: Float
) {
    val currentOffset = headerOffsetHeightPxState.floatValue
    // Expand on a fast downward fling, or when not flung hard upward and more than half visible
    val targetOffset = when {
        velocity > 1000f -> 0f
        // With height 300 and offset -140, velocity -500 expands, but velocity -1500 collapses to
        // -300.
        velocity > -1000f && currentOffset > -scrollableHeightPx / 2 -> 0f
        else -> -scrollableHeightPx
    }
    animateToolbarOffset(scrollableHeightPx, headerOffsetHeightPxState, targetOffset)
}
