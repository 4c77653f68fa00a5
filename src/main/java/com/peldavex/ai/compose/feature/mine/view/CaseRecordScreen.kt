/*
 * Helpers that keep a pager and a selected-tab index in step both ways. Pager page changes reach
 * onTabSelect only when they differ from the tab index given when the collector was built, and
 * scrollToSelectedTab moves the pager only when its page differs from the tab.
 */
package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.FlowCollector

private class PagerPageCollector(
    private val selectedTab: Int,
    private val onTabSelect: (Int) -> Unit
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        if (selectedTab != value) {
            onTabSelect(value)
        }
    }
}

private suspend fun observePagerSelection(
    pagerState: PagerState,
    selectedTab: Int,
    onTabSelect: (Int) -> Unit
) {
    // snapshotFlow re-reads currentPage after each change and skips repeats, so a settled page is
    // reported once.
    snapshotFlow { pagerState.currentPage }
        .collect(PagerPageCollector(selectedTab, onTabSelect))
}

private suspend fun scrollToSelectedTab(pagerState: PagerState, selectedTab: Int) {
    if (pagerState.currentPage != selectedTab) {
        pagerState.scrollToPage(selectedTab)
    }
}

private suspend fun scrollToPage(pagerState: PagerState, index: Int) {
    pagerState.scrollToPage(index)
}

private fun notifyPageVisible(onPageVisible: (Int) -> Unit, index: Int) {
    onPageVisible(index)
}
