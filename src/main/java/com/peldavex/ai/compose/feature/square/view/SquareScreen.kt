/*
 * Suspend helpers for the square screen: settling a dragged sheet, loading banners, syncing the
 * pager and selected tab both ways, and loading a tab's data. Each sync step acts only when the
 * two sides differ, so the sync does not loop.
 */
package com.peldavex.ai.compose.feature.square.view

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.peldavex.ai.compose.feature.square.viewModel.SquareStore
import com.peldavex.ai.compose.feature.square.viewModel.SquareViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

private suspend fun MutableFloatState.resetDragAccum() {
    floatValue = 0f
}

private suspend fun SheetState.hideSheet() {
    hide()
}

// Hides the sheet and dismisses it once the handle was dragged past the threshold.
private suspend fun settleDrag(
    scope: CoroutineScope,
    closeThresholdPx: Float,
    dragAccum: MutableFloatState,
    sheetState: SheetState,
    onDismiss: () -> Unit,
) {
    // Hide runs in its own coroutine, and onDismiss fires when that job completes, even if it is
    // cancelled. The reset runs either way.
    if (dragAccum.floatValue > closeThresholdPx) {
        scope
            .launch { sheetState.hideSheet() }
            .invokeOnCompletion { onDismiss() }
    }
    dragAccum.resetDragAccum()
}

private suspend fun SquareStore.loadBannersOnStart() {
    loadBanners()
}

private class TabIndexCollector(
    private val onSelectTab: (Int) -> Unit,
    private val latestSelectedTab: State<Int>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A null or non-numeric value fails this cast. Equal indices are skipped so the pager does
        // not echo the selection.
        val index = (value as Number).toInt()
        if (latestSelectedTab.value != index) {
            onSelectTab(index)
        }
    }
}

private suspend fun PagerState.observeSelectedTab(
    onSelectTab: (Int) -> Unit,
    latestSelectedTab: State<Int>,
) {
    snapshotFlow { currentPage }
        .collect(TabIndexCollector(onSelectTab, latestSelectedTab))
}

private suspend fun PagerState.scrollToTab(selectedTab: Int) {
    if (r() != selectedTab) {
        scrollToPage(selectedTab, 0f)
    }
}

private suspend fun SquareViewModel.loadTabOnSelect(
    selectedTab: Int,
    pageIndex: Int,
) {
    // Only the matching page loads, and nothing here clears refreshPending, so later calls skip
    // loadInitialData.
    if (selectedTab != pageIndex) return
    if (!refreshPending) {
        refreshPending = true
        loadInitialData()
    }
}
