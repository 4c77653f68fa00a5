package com.peldavex.ai.compose.core.ui.component.common

import androidx.compose.runtime.MutableFloatState

internal suspend fun settleToolbarAfterFling(
    headerOffsetHeightPxState: MutableFloatState,
    velocity: Float,
    scrollableHeightPx: Float
) {
    val currentOffset = headerOffsetHeightPxState.floatValue
    // Expand on a fast downward fling, or when not flung hard upward and more than half visible
    val targetOffset = when {
        velocity > 1000f -> 0f
        // With height 200 and velocity 0, offset -80 expands to 0, while -120 collapses to -200.
        velocity > -1000f && currentOffset > -scrollableHeightPx / 2 -> 0f
        else -> -scrollableHeightPx
    }
    animateToolbarOffset(scrollableHeightPx, headerOffsetHeightPxState, targetOffset)
}
