/*
 * Renders one page of a pager. Each page index gets its own CaseListViewModel from Koin, built
 * from that index and the shared CaseViewModel. Its list, refresh, load-more and has-more flows
 * feed CaseTabLayout, together with the screen-level edit mode, the selected ids and the outer
 * callbacks. pendingSelection belongs to the caller and is shared by every page. Only the page
 * whose index equals pageState.selectedTab writes to it, so the visible tab decides the selection
 * the surrounding screen shows.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseListViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseUiState
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

// HorizontalPager 的单页内容：每页按 key 取独立的 CaseListViewModel 并渲染列表。
class CaseListPager(
    private val viewModel: CaseViewModel,
    private val pageState: CaseUiState,
    private val onItemClick: (CaseListTimber) -> Unit,
    private val onItemLongClick: (CaseListTimber) -> Unit,
    private val onAddClick: (CaseListTimber) -> Unit,
    private val onRemoveClick: (CaseListTimber) -> Unit,
    private val onConfirmClick: (SoundSelection) -> Unit,
    private val onCancelClick: (SoundSelection) -> Unit,
    // 与上层共享的状态
    private val pendingSelection: MutableState<SoundSelection?>,
) {

    @Composable
    fun invoke(page: PagerScope, pageIndex: Int) {
        // The key contains the page index, so each page keeps a separate view model with its own
        // items and paging state. A shared key would make every page show the same list.
        // parametersOf hands pageIndex and then the CaseViewModel to the factory.
        val pageVm = koinViewModel<CaseListViewModel>(key = "case_list_$pageIndex") {
            parametersOf(pageIndex, viewModel)
        }

        val uiState by pageVm.uiStateFlow.collectAsState()
        val items by pageVm.itemsFlow.collectAsState()
        val pageRefreshing by pageVm.refreshingFlow.collectAsState()
        val pageLoadingMore by pageVm.loadingMoreFlow.collectAsState()
        val pageHasMore by pageVm.hasMoreFlow.collectAsState()

        // 本页为选中 tab 时，按列表内容同步上层的选择状态
        LaunchedEffect(items, pageIndex, pageState.selectedTab) {
            // For example, with selectedTab 2, only page 2 writes to the shared state, and pages 0
            // and 1 leave it unchanged.
            if (pageIndex == pageState.selectedTab) {
                // An empty list clears the selection to null. Otherwise the count comes from
                // pageState.selectedIds, not from the items: 10 items with 3 selected ids gives
                // Selected(3).
                pendingSelection.value = if (items.isEmpty()) null else SoundSelection.Selected(pageState.selectedIds.size)
            }
        }

        CaseTabLayout(
            uiState = uiState,
            items = items,
            isRefreshing = pageRefreshing,
            isLoadingMore = pageLoadingMore,
            hasMore = pageHasMore,
            isEditMode = pageState.isEditMode,
            selectedIds = pageState.selectedIds,
            onRefresh = pageVm::refresh,
            onLoadMore = pageVm::loadMore,
            onRetry = pageVm::retry,
            onTrackDisplay = { pageVm.trackDisplayed(it) },
            onItemClick = onItemClick,
            onItemLongClick = onItemLongClick,
            onAddClick = onAddClick,
            onRemoveClick = onRemoveClick,
            onConfirmClick = onConfirmClick,
            onCancelClick = onCancelClick,
        )
    }
}
