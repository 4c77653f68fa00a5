/*
 * Switches between a staggered grid and a plain list with a crossfade, driven by one Boolean flag.
 * AnimatedLayoutSwitch routes the grid parameters to StaggeredGridContent and the list parameters
 * to ListContent, and passes the same modifier to whichever layout is shown. Each layout fills the
 * available size. Each uses the caller's scroll state, or remembers its own state when none is
 * given.
 */
package com.peldavex.ai.compose.core.ui.component.refresh

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import compose.theme.DimensionTokens

/**
 * 列表与瀑布流切换布局
 */
@Composable
fun AnimatedLayoutSwitch(
    refreshing: Boolean,
    modifier: Modifier = Modifier,
    listState: LazyListState?,
    staggeredGridState: LazyStaggeredGridState?,
    listContentPadding: PaddingValues,
    listVerticalArrangement: Arrangement.Vertical,
    staggeredGridCells: StaggeredGridCells = StaggeredGridCells.Fixed(2),
    staggeredGridContentPadding: PaddingValues,
    staggeredGridHorizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(DimensionTokens.paddingMedium),
    spacing: Dp = DimensionTokens.paddingMedium,
    gridContent: LazyStaggeredGridScope.() -> Unit,
    listContent: LazyListScope.() -> Unit
) {
    // The transition spec is remembered, so one lambda instance is reused across recompositions.
    // When refreshing flips, the outgoing layout fades out while the incoming one fades in at the
    // same time. With refreshing true the grid is composed, and with false the list is composed.
    AnimatedContent(
        targetState = refreshing,
        transitionSpec = remember<AnimatedContentTransitionScope<Boolean>.() -> ContentTransform> {
            { fadeIn() togetherWith fadeOut() }
        },
        label = "layout_switch_animation"
    ) { targetState ->
        if (targetState) {
            // 瀑布流布局
            StaggeredGridContent(
                modifier = modifier,
                staggeredGridState = staggeredGridState,
                staggeredGridCells = staggeredGridCells,
                contentPadding = staggeredGridContentPadding,
                horizontalArrangement = staggeredGridHorizontalArrangement,
                spacing = spacing,
                content = gridContent
            )
        } else {
            // 普通列表布局
            ListContent(
                modifier = modifier,
                listState = listState,
                contentPadding = listContentPadding,
                verticalArrangement = listVerticalArrangement,
                content = listContent
            )
        }
    }
}

/**
 * 瀑布流布局
 */
@Composable
fun StaggeredGridContent(
    modifier: Modifier,
    staggeredGridState: LazyStaggeredGridState?,
    staggeredGridCells: StaggeredGridCells,
    contentPadding: PaddingValues,
    horizontalArrangement: Arrangement.Horizontal,
    spacing: Dp,
    content: LazyStaggeredGridScope.() -> Unit
) {
    // A null state falls back to one remembered in this composition. The grid still scrolls, but
    // the caller holds no reference to it, so the caller can't read or drive its position, for
    // example with animateScrollDelta.
    val actualStaggeredGridState = staggeredGridState ?: rememberLazyStaggeredGridState()

    // spacing sets only the vertical gap between items, and horizontalArrangement alone sets the
    // gap between columns. With the defaults, both are DimensionTokens.paddingMedium. fillMaxSize
    // is chained after the caller's modifier.
    LazyVerticalStaggeredGrid(
        columns = staggeredGridCells,
        modifier = modifier.fillMaxSize(),
        state = actualStaggeredGridState,
        contentPadding = contentPadding,
        verticalItemSpacing = spacing,
        horizontalArrangement = horizontalArrangement,
        content = content
    )
}

/**
 * 普通列表布局
 */
@Composable
fun ListContent(
    modifier: Modifier,
    listState: LazyListState?,
    contentPadding: PaddingValues,
    verticalArrangement: Arrangement.Vertical,
    content: LazyListScope.() -> Unit
) {
    // As with the grid, a null listState gives a locally remembered state that the caller can't
    // reach.
    val actualListState = listState ?: rememberLazyListState()

    // The gap between rows comes only from verticalArrangement. The list has no separate spacing
    // parameter, so AnimatedLayoutSwitch's spacing never reaches it.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = actualListState,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        content = content
    )
}
