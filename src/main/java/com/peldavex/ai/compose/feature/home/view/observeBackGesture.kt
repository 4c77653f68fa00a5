/*
 * Feeds back-gesture progress from the navigation event state into the pager's peek position,
 * through updatePeekProgress.
 */
package com.peldavex.ai.compose.feature.home.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.navigationevent.NavigationEventTransitionState
import androidx.navigationevent.compose.NavigationEventState
import kotlinx.coroutines.flow.collectLatest
import navigation.HomeBackInfo

private suspend fun observeBackGesture(
    backEventState: NavigationEventState<HomeBackInfo>,
    pagerState: PagerState,
    isBackGestureInProgress: MutableState<Boolean>,
) {
    // Progress is null unless a transition is in progress, and collectLatest drops stale values so
    // only the newest progress moves the pager.
    snapshotFlow {
        (backEventState.transitionState as? NavigationEventTransitionState.InProgress)?.latestEvent?.progress
    }.collectLatest { progress ->
        updatePeekProgress(pagerState, isBackGestureInProgress, progress)
    }
}
