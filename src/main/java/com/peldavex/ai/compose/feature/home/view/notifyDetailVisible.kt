/*
 * Reports to the caller whether the pager is showing the detail page, index 1.
 */
package com.peldavex.ai.compose.feature.home.view

import androidx.compose.foundation.pager.PagerState

private suspend fun notifyDetailVisible(
    onDetailVisible: (Boolean) -> Unit,
    pagerState: PagerState,
) {
    onDetailVisible(pagerState.currentPage == 1)
}
