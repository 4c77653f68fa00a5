/*
 * Keeps a list screen's state in step with the inherited network-state and paging flows, and turns
 * list intents into the inherited refresh, load-more and reset calls. The init block combines five
 * flows into a copy of the current state and passes each result to setState, so reduce never
 * builds new state itself. An error on a page past the first also posts a toast effect.
 */
package com.peldavex.ai.compose.feature.shop.viewModel

import androidx.lifecycle.viewModelScope
import asset.AssetEffect
import asset.AssetIntent
import asset.AssetListUiState
import com.peldavex.ai.compose.core.base.viewmodel.BaseNetWorkListViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

abstract class ObservedListViewModel<T : Any>(
    initialState: AssetListUiState<T>
) : BaseNetWorkListViewModel<T, AssetListUiState<T>, AssetIntent, AssetEffect>(initialState) {

    init {
        // combine emits only once every one of the five flows has emitted, then again on each
        // later emission; copying from state.value keeps any fields not set here at their latest
        // values.
        viewModelScope.launch {
            combine(
                this@ObservedListViewModel.uiStateFlow,
                this@ObservedListViewModel.itemsFlow,
                this@ObservedListViewModel.refreshingFlow,
                this@ObservedListViewModel.loadingMoreFlow,
                this@ObservedListViewModel.hasMoreFlow
            ) { netState, list, refreshing, loadingMore, hasMore ->
                // Merge the latest list flows into the current UI state
                this@ObservedListViewModel.state.value.copy(
                    netState = netState,
                    records = list,
                    isRefreshing = refreshing,
                    isLoadingMore = loadingMore,
                    hasMoreData = hasMore
                )
            }.collect {
                setState(it)
            }
        }
    }

    override fun reduce(
        oldState: AssetListUiState<T>,
        intent: AssetIntent
    ): Pair<AssetListUiState<T>, AssetEffect?> {
        when (intent) {
            AssetIntent.Refresh -> refresh()
            AssetIntent.LoadMore -> loadMore()
            AssetIntent.Reset -> reset()
        }
        // The old state goes back unchanged with no effect, because state updates arrive through
        // the combined flows instead.
        return Pair(oldState, null)
    }

    override fun handleError(message: String?, throwable: Throwable) {
        // The page is read before calling super, so the check uses the page at the moment the
        // error arrived: page 2 gives a toast, page 1 does not.
        val isLoadMore = page > 1
        super.handleError(message, throwable)
        if (isLoadMore) {
            // The fallback text is used when message is null.
            postEffect(AssetEffect.ShowToast(message ?: "加载失败"))
        }
    }

    // 明细页调用的名字
    fun onRefresh() = handleIntent(AssetIntent.Refresh)
    fun onLoadMore() = handleIntent(AssetIntent.LoadMore)
    /**
     * Retry sends the same Refresh intent as pull-to-refresh.
     */
    fun onRetry() = handleIntent(AssetIntent.Refresh)
}
