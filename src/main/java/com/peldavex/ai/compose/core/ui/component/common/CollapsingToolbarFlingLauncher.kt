/*
 * Launches a coroutine that settles the toolbar offset after a fling via settleToolbarAfterFling.
 */
package com.peldavex.ai.compose.core.ui.component.common

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchToolbarFlingSettle(
    scrollableHeightPx: Float,
    headerOffsetHeightPxState: MutableFloatState,
    velocity: Float
) {
    // The negated check also rejects NaN, so only a positive height launches anything.
    if (!(scrollableHeightPx > 0f)) return

    launch {
        settleToolbarAfterFling(
            headerOffsetHeightPxState = headerOffsetHeightPxState,
            velocity = velocity,
            scrollableHeightPx = scrollableHeightPx
        )
    }
}
