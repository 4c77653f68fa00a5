// Stand-in for UltraSwipeRefresh (com.king.ultraswiperefresh; the library is served by no registry this
// build reaches): a box that calls onRefresh after a pull down past a threshold and onLoadMore after a
// pull up, showing the header or footer indicator meanwhile. Only the members the app calls.
package com.king.ultraswiperefresh

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.Velocity

/** Refresh and load-more flags the caller sets; the box reads them to show its indicators. */
class UltraSwipeRefreshState(isRefreshing: Boolean, isLoading: Boolean) {
    var isRefreshing: Boolean by mutableStateOf(isRefreshing)
    var isLoading: Boolean by mutableStateOf(isLoading)

    /** Current pull distance in px: positive down (header), negative up (footer). */
    var indicatorOffset: Float by mutableFloatStateOf(0f)
        internal set
}

@Composable
fun rememberUltraSwipeRefreshState(isRefreshing: Boolean = false, isLoading: Boolean = false): UltraSwipeRefreshState {
    val state = remember { UltraSwipeRefreshState(isRefreshing, isLoading) }
    state.isRefreshing = isRefreshing
    state.isLoading = isLoading
    return state
}

private const val TRIGGER_PX = 120f

@Composable
fun UltraSwipeRefresh(
    state: UltraSwipeRefreshState,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    modifier: Modifier = Modifier,
    refreshEnabled: Boolean = true,
    loadMoreEnabled: Boolean = true,
    headerIndicator: @Composable (UltraSwipeRefreshState) -> Unit = {},
    footerIndicator: @Composable (UltraSwipeRefreshState) -> Unit = {},
    content: @Composable () -> Unit,
) {
    val refresh by rememberUpdatedState(onRefresh)
    val loadMore by rememberUpdatedState(onLoadMore)
    fun pull(delta: Float) {
        val next = state.indicatorOffset + delta
        state.indicatorOffset = when {
            next > 0 && refreshEnabled -> next
            next < 0 && loadMoreEnabled -> next
            else -> 0f
        }
    }
    fun release() {
        val offset = state.indicatorOffset
        state.indicatorOffset = 0f
        if (offset >= TRIGGER_PX && !state.isRefreshing && !state.isLoading) refresh()
        else if (offset <= -TRIGGER_PX && !state.isRefreshing && !state.isLoading) loadMore()
    }
    val connection = remember(state, refreshEnabled, loadMoreEnabled) {
        object : NestedScrollConnection {
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                if (source != NestedScrollSource.UserInput || available.y == 0f) return Offset.Zero
                pull(available.y)
                return Offset(0f, available.y)
            }

            override suspend fun onPreFling(available: Velocity): Velocity {
                release()
                return Velocity.Zero
            }
        }
    }
    Box(
        modifier = modifier
            .nestedScroll(connection)
            .draggable(rememberDraggableState { pull(it) }, Orientation.Vertical, onDragStopped = { release() })
    ) {
        Box(modifier = Modifier.graphicsLayer { translationY = state.indicatorOffset / 2 }) { content() }
        if (state.isRefreshing || state.indicatorOffset > 0f) {
            Box(modifier = Modifier.align(Alignment.TopCenter)) { headerIndicator(state) }
        }
        if (state.isLoading || state.indicatorOffset < 0f) {
            Box(modifier = Modifier.align(Alignment.BottomCenter)) { footerIndicator(state) }
        }
    }
}

/** How header and footer move against the content. */
enum class NestedScrollMode { Translate, FixedContent, FixedBehind, FixedFront }
