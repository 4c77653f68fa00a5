/*
 * Moves the pager to the tab held in the UI state, the opposite direction to collectTabIndex.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.pager.PagerState
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseUiState

suspend fun scrollToSelectedTab(pagerState: PagerState, uiState: CaseUiState) {
    // Skips the scroll when the pager is already on that page.
    if (pagerState.currentPage != uiState.selectedTab) {
        pagerState.scrollToPage(uiState.selectedTab, 0f)
    }
}
