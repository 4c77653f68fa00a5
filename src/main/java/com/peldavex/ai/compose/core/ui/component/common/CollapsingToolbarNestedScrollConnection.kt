/*
 * Lets a collapsing toolbar take part in nested scrolling by moving one shared offset in
 * headerOffsetHeightPxState, kept within -scrollableHeightPx..0. Upward drags are taken before the
 * child scrolls, and downward drags only from what the child leaves over. A fling that ends
 * partway snaps the offset to the nearer edge. Each handler returns just the y it consumed, so the
 * rest passes on.
 */
package com.peldavex.ai.compose.core.ui.component.common

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

internal class CollapsingToolbarNestedScrollConnection(
    private val scrollableHeightPx: Float,
    private val headerOffsetHeightPxState: MutableFloatState
) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        if (scrollableHeightPx <= 0f) {
            return Offset.Zero
        }

        // Only negative (upward) y is consumed here; zero and NaN return early. With height 200,
        // offset -50 and delta -80 give -130, consuming -80; delta -300 clamps to -200, consuming
        // -150.
        val delta = available.y
        if (!(delta < 0f)) {
            return Offset.Zero
        }

        val currentOffset = headerOffsetHeightPxState.floatValue
        val newOffset = (currentOffset + delta).coerceIn(-scrollableHeightPx, 0f)

        return if (newOffset != currentOffset) {
            val consumedY = newOffset - currentOffset
            headerOffsetHeightPxState.floatValue = newOffset
            Offset(0f, consumedY)
        } else {
            Offset.Zero
        }
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        if (scrollableHeightPx <= 0f) {
            return Offset.Zero
        }

        // Only positive leftover y moves the offset back toward 0, so the child scrolls to its own
        // top first.
        val delta = available.y
        if (!(delta > 0f)) {
            return Offset.Zero
        }

        val currentOffset = headerOffsetHeightPxState.floatValue
        val newOffset = (currentOffset + delta).coerceIn(-scrollableHeightPx, 0f)

        return if (newOffset != currentOffset) {
            val consumedY = newOffset - currentOffset
            headerOffsetHeightPxState.floatValue = newOffset
            Offset(0f, consumedY)
        } else {
            Offset.Zero
        }
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val currentOffset = headerOffsetHeightPxState.floatValue
        // A partly collapsed toolbar snaps to the nearer edge
        if (scrollableHeightPx > 0f && currentOffset < 0f && currentOffset > -scrollableHeightPx) {
            // Velocity is ignored here: with height 200, offset -90 goes to 0 and offset -120 goes
            // to -200.
            val targetOffset = if (currentOffset > -scrollableHeightPx / 2) 0f else -scrollableHeightPx
            animateToolbarOffset(scrollableHeightPx, headerOffsetHeightPxState, targetOffset)
        }
        return super.onPostFling(consumed, available)
    }
}
