/*
 * Renders the scaffold's scrolling slot: a full-size box with a solid background holding a
 * refreshable ListScreen whose content is CreatorWorkList, fed the tabs, loading flags and
 * callbacks as given.
 */
package com.peldavex.ai.compose.feature.creator.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import liststate.ListScreenState
import swiperefresh.ListScreen

@Composable
internal fun ToolbarContent(
    scaffoldState: ListScreenState,
    onRetry: () -> Unit,
    tabs: List<*>,
    isLoading: Boolean,
    isRefreshing: Boolean,
    hasMore: Boolean,
    onFollow: () -> Unit,
    onMore: () -> Unit
) {
    // Same colour literal as the gradient's last stop in CreatorBodyContent, so the list
    // background continues where the gradient ends.
    Box(Modifier.fillMaxSize().background(Color(0xFF121212))) {
        // ListScreen's refresh action calls onRetry, so refreshing and retrying share one
        // callback.
        ListScreen(scaffoldState, Modifier.fillMaxSize(), onRefresh = onRetry) {
            CreatorWorkList(tabs, isLoading, isRefreshing, hasMore, onFollow, onMore)
        }
    }
}
