/*
 * Sets the footer's has-more flag to true if more data exists, a load-more is in progress, or a
 * refresh is running, and to false only when all three are false.
 */
package com.peldavex.ai.compose.core.ui.component.refresh

import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState

internal fun updateFooterHasMoreData(
    hasMoreData: Boolean,
    isLoadingMore: Boolean,
    refreshState: UltraSwipeRefreshState,
    footerHasMoreData: MutableState<Boolean>
) {
    footerHasMoreData.value = hasMoreData || isLoadingMore || refreshState.isRefreshing
}
