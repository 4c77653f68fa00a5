/*
 * Launches a coroutine that settles the toolbar offset after an end fling via
 * settleToolbarAfterEndFling.
 */
package com.peldavex.ai.compose.core.ui.component.common

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchToolbarEndFlingSettle(
    scrollableHeightPx: Float,
    headerOffsetHeightPxState: MutableFloatState,
    velocity: Float
) {
    // The negated check also rejects NaN, so only a positive height launches anything.
    if (!(scrollableHeightPx > 0f)) return

    launch {
        settleToolbarAfterEndFling(
            headerOffsetHeightPxState = headerOffsetHeightPxState,
            velocity = velocity,
            scrollableHeightPx = scrollableHeightPx
        )
    }
}
