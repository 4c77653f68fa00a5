/*
 * Animates a scroll by delta pixels with a default spring. It scrolls the grid state when isGrid
 * is true and the list state otherwise. A zero or negative delta does nothing. Being a suspend
 * call, it returns once the animation ends.
 */
package com.peldavex.ai.compose.core.ui.component.refresh

import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState

internal suspend fun animateScrollDelta(
    delta: Float,
    isGrid: Boolean,
    actualGridState: LazyStaggeredGridState,
    actualListState: LazyListState
) {
    if (delta > 0f) {
        if (isGrid) {
            actualGridState.animateScrollBy(
                delta,
                animationSpec = spring<Float>()
            )
        } else {
            actualListState.animateScrollBy(
                delta,
                animationSpec = spring<Float>()
            )
        }
    }
}
