/*
 * Picks the refresh footer. When showFooter is false, the library's classic footer is always
 * shown. When it is true, the classic footer is shown while hasMoreDataState holds true, and
 * footerContent replaces it once the flag turns false.
 */
package com.peldavex.ai.compose.core.ui.component.refresh

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshFooter

@Composable
internal fun RefreshFooterSlot(
    refreshState: UltraSwipeRefreshState,
    showFooter: Boolean,
    footerContent: @Composable () -> Unit,
    hasMoreDataState: MutableState<Boolean>
) {
    if (showFooter) {
        if (hasMoreDataState.value) {
            ClassicRefreshFooter(refreshState)
        } else {
            footerContent()
        }
    } else {
        ClassicRefreshFooter(refreshState)
    }
}
