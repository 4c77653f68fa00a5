/*
 * Watches the pager's current page and hands each value to TabIndexCollector, suspending until the
 * calling coroutine is cancelled.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseUiState

suspend fun collectTabIndex(
    pagerState: PagerState,
    uiState: CaseUiState,
    onTabSelect: (Int) -> Unit
) {
    snapshotFlow { pagerState.currentPage }
        .collect(TabIndexCollector(uiState, onTabSelect))
}
