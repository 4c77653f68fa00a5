/*
 * When disabled and the offset is not 0, this animates the toolbar offset back to 0; otherwise it
 * does nothing.
 */
package com.peldavex.ai.compose.core.ui.component.common

import androidx.compose.runtime.MutableFloatState

internal suspend fun collapseToolbarWhenDisabled(
    enabled: Boolean,
    headerOffsetHeightPxState: MutableFloatState,
    scrollableHeightPx: Float
) {
    if (!enabled && headerOffsetHeightPxState.floatValue != 0f) {
        animateToolbarOffset(scrollableHeightPx, headerOffsetHeightPxState, 0f)
    }
}
