package com.peldavex.ai.compose.feature.square.viewModel

import androidx.lifecycle.viewModelScope
import app.state3.LoadStatus
import com.peldavex.ai.compose.core.base.viewmodel.BaseNetWorkListViewModel
import com.peldavex.ai.compose.feature.square.repository.SquareRemoteSource
import com.peldavex.ai.compose.feature.square.view.CaseItem
import com.peldavex.ai.compose.feature.square.view.toCaseItem
import com.peldavex.ai.http.api.CaseStoryListApi
import com.peldavex.ai.http.model.HttpListData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * 广场一个 tab 的案件列表（tabKey 为请求的 type）。筛选取自共享的 [SquareRouteViewModel]：
 * 首次与每次筛选变化时从第一页重新加载。
 */
class SquareViewModel(
    private val tabKey: String,
    private val repository: SquareRemoteSource,
    private val route: SquareRouteViewModel,
) : BaseNetWorkListViewModel<CaseStoryListApi.Data, Unit, Unit, Unit>(Unit) {

    val listUiState: StateFlow<LoadStatus> get() = uiStateFlow
    val listData: StateFlow<List<CaseItem>> =
        itemsFlow.map { list -> list.map { it.toCaseItem() } }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val isRefreshing: StateFlow<Boolean> get() = refreshingFlow
    val isLoadingMore: StateFlow<Boolean> get() = loadingMoreFlow

    init {
        // 筛选弹窗的分类选项（只加载一次）
        viewModelScope.launch { route.loadFilterOptions() }
        viewModelScope.launch {
            route.filterState.map { it.copy(selectedIndex = 0) }.distinctUntilChanged().collect { reset() }
        }
    }

    override fun requestPage(): Flow<Result<HttpListData<CaseStoryListApi.Data>>> = flow {
        val filters = route.filterState.value
        emit(repository.fetchCaseList(
            page, getPageSize(), tabKey, filters.difficulty.value,
            filters.background.value, filters.type.value, filters.motive.value,
        ))
    }

    override fun reduce(state: Unit, intent: Unit): Pair<Unit, Unit?> = Pair(state, null)
}
