/*
 * Keeps a dragged role row in view by scrolling once per frame while its on-screen center is
 * within edgePx of the viewport's top or bottom. Scroll speed grows with how far the center passes
 * the trigger line.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.withFrameNanos

// Scrolls once per frame while the dragged role's center is near the top or bottom edge.
private suspend fun autoScrollDraggedRole(
    viewportHeightPx: Float,
    itemTops: SnapshotStateMap<Long, Float>,
    itemHeights: SnapshotStateMap<Long, Float>,
    scrollState: ScrollState,
    edgePx: Float,
    autoScrollStepPx: Float,
    draggingRoleId: MutableState<Long?>,
    listTopInContent: MutableFloatState,
    dragTranslationY: MutableFloatState,
    scrollAtStart: MutableIntState,
) {
    // The id is read once, so the loop follows that role until the calling coroutine is cancelled.
    // With no drag, it returns at once.
    val roleId = draggingRoleId.value ?: return
    while (true) {
        if (viewportHeightPx <= 0f) {
            withFrameNanos { }
            continue
        }
        val itemTop = itemTops[roleId] ?: 0f
        val itemHeight = itemHeights[roleId] ?: 0f
        val itemTopInColumn = listTopInContent.floatValue + itemTop
        // Scroll gained since the drag began is subtracted so the center is in viewport pixels.
        // For example, list 50, top 100, drag 30 and scrolled 20 give 160 plus half the height.
        val itemCenter =
            itemHeight / 2f + (dragTranslationY.floatValue + itemTopInColumn - (scrollState.value - scrollAtStart.intValue))
        val topTrigger = edgePx
        val bottomTrigger = viewportHeightPx - edgePx
        when {
            itemCenter < topTrigger && scrollState.value > 0 -> {
                // With edgePx 100 and the center at 40, the ratio is 0.6, so it scrolls up 60% of
                // a step.
                val ratio = ((topTrigger - itemCenter) / topTrigger).coerceIn(0f, 1f)
                scrollState.scrollBy(-autoScrollStepPx * ratio)
            }

            itemCenter > bottomTrigger -> {
                val ratio = ((itemCenter - bottomTrigger) / edgePx).coerceIn(0f, 1f)
                scrollState.scrollBy(autoScrollStepPx * ratio)
            }
        }
        withFrameNanos { }
    }
}
