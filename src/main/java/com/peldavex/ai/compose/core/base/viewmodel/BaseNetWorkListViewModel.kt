/*
 * A generic base ViewModel for paged lists. It fetches pages through requestPage and exposes the
 * items, the total count, a screen LoadStatus, and refreshing, load-more and has-more flags as
 * state flows. refresh, loadMore, reloadSilently and reset each set page and the flags, then call
 * loadListData. loadListData collects the subclass flow and routes each result to handleSuccess or
 * handleError. Page 1 replaces the list and later pages append to it. Results of a visible refresh
 * or of a load-more are applied no sooner than 500 ms after that action started.
 */
package com.peldavex.ai.compose.core.base.viewmodel

import androidx.lifecycle.viewModelScope
import app.state3.LoadStatus
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.navigation.BackStackEntryKey
import com.peldavex.ai.http.model.HttpListData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlin.math.ceil

abstract class BaseNetWorkListViewModel<T, S, I, E>(
    initialState: S,
) : BaseMviViewModel<S, I, E>(initialState) {

    /**
     * The page is 1-based. loadMore increments it before requesting, and handleError on a later
     * page decrements it again, so a failed page is retried by the next loadMore.
     */
    protected var page: Int = 1
    protected open fun getPageSize(): Int = 10

    val uiState = MutableStateFlow<LoadStatus>(LoadStatus.Idle)

    val uiStateFlow: StateFlow<LoadStatus> = uiState.asStateFlow()

    // 列表数据源
    private val items = MutableStateFlow<List<T>>(emptyList())

    protected val list: MutableStateFlow<List<T>> get() = items

    val itemsFlow: StateFlow<List<T>> = items.asStateFlow()

    // 总数
    protected val totalCount = MutableStateFlow(0)
    val totalCountFlow: StateFlow<Int> = totalCount.asStateFlow()

    private var observeJob: Job? = null

    // 最后一次刷新开始的时间戳
    private var lastRefreshStart = 0L

    // 最后一次加载更多开始的时间戳
    private var lastLoadStart = 0L

    private val _refreshing = MutableStateFlow(false)
    val refreshingFlow: StateFlow<Boolean> = _refreshing.asStateFlow()

    private val _loadingMore = MutableStateFlow(false)
    val loadingMoreFlow: StateFlow<Boolean> = _loadingMore.asStateFlow()

    private val _hasMore = MutableStateFlow(false)
    val hasMoreFlow: StateFlow<Boolean> = _hasMore.asStateFlow()

    /** 刷新、加载更多、是否还有更多的可写状态，供自行处理分页结果的子类使用。 */
    val refreshing: MutableStateFlow<Boolean> get() = _refreshing
    protected val loadingMore: MutableStateFlow<Boolean> get() = _loadingMore
    val hasMore: MutableStateFlow<Boolean> get() = _hasMore

    /**
     * Each emitted Result is handled in order. A failed Result and an exception thrown by the flow
     * both reach handleError.
     */
    abstract fun requestPage(): Flow<Result<HttpListData<T>>>

    open fun handleError(message: String?, throwable: Throwable) {
        // On a first-page failure, previously loaded items stay visible as Content and Error is
        // shown only when the list is empty. A later-page failure leaves hasMore unchanged.
        if (page == 1) {
            _refreshing.value = false
            _loadingMore.value = false
            _hasMore.value = false
            if (items.value.isEmpty()) {
                uiState.value = LoadStatus.Error
            } else {
                uiState.value = LoadStatus.Content
            }
        } else {
            page--
            _loadingMore.value = false
        }
    }

    open fun handleSuccess(data: HttpListData<T>) {
        val bean = data.data

        val newItems = bean?.dataList ?: emptyList()

        bean?.let {
            totalCount.value = it.totalCount
        }

        // Worked example: totalCount 25 with size 10 gives ceil(2.5) = 3 pages, so there are more
        // pages after page 2 but not after page 3. A missing body or a page size of 0 yields
        // false.
        val loadMore = bean?.let {
            if (getPageSize() == 0) return@let false
            ceil(bean.totalCount.toFloat() / getPageSize()) > page
        } ?: false

        if (page == 1) {
            // Items are replaced at once, while the flags and status may be applied only after the
            // delay below.
            items.value = newItems
            if (_refreshing.value) {
                val spend = System.currentTimeMillis() - lastRefreshStart
                // Worked example: if the refresh started 120 ms ago, the flags clear after 380
                // more ms. If 500 ms or more have passed, they clear immediately.
                val remain = (500L - spend).coerceAtLeast(0L)
                if (remain > 0L) {
                    viewModelScope.launch {
                        delay(remain)
                        applyListResult(newItems, loadMore)
                    }
                } else {
                    applyListResult(newItems, loadMore)
                }
            } else {
                applyListResult(newItems, loadMore)
            }
        } else {
            val spend = System.currentTimeMillis() - lastLoadStart
            val remain = (500L - spend).coerceAtLeast(0L)
            // The append always runs inside a coroutine, even with no delay, so new rows appear
            // together with the loading flag being cleared.
            viewModelScope.launch {
                if (remain > 0L) delay(remain)
                items.value = items.value + newItems
                _loadingMore.value = false
                _hasMore.value = loadMore
            }
        }
    }


    protected fun loadListData() {
        // The Idle status is set only for a first load with an empty list and no visible refresh,
        // so existing content or a pull-to-refresh stays on screen.
        if (page == 1 && items.value.isEmpty() && !_refreshing.value) {
            uiState.value = LoadStatus.Idle
            _loadingMore.value = false
        }
        viewModelScope.launch {
            requestPage()
                .catch {
                    handleError(it.message, it)
                }
                .collect { result ->
                    result.onSuccess {
                        handleSuccess(it)
                    }
                    result.exceptionOrNull()?.let {
                        handleError(it.message, it)
                    }
                }
        }
    }

    fun loadMore() {
        // Blocks overlapping a refresh, requesting past the last page, and extending a list that
        // has no rows yet.
        if (_loadingMore.value || _refreshing.value || !_hasMore.value || items.value.isEmpty()) return
        lastLoadStart = System.currentTimeMillis()
        _loadingMore.value = true
        page++
        loadListData()
    }

    /**
     * 同步所有刷新局部状态，调用 loadListData 有结果
     * 会自动调用handleSuccess，同步了所有状态
     */
    fun refresh() {
        // Only a pending load-more blocks a refresh. A refresh already in progress does not.
        if (_loadingMore.value) return
        lastRefreshStart = System.currentTimeMillis()
        _refreshing.value = true
        page = 1
        loadListData()
    }

    /** Pure reload data without touching any loading flags (no refresh/no load-more visuals) */
    fun reloadSilently() {
        // The flags stay false, so handleSuccess takes the undelayed path and no spinner shows.
        if (_refreshing.value || _loadingMore.value) return
        page = 1
        loadListData()
    }

    private fun applyListResult(newItems: List<T>, loadMore: Boolean) {
        _refreshing.value = false
        _loadingMore.value = false
        _hasMore.value = loadMore
        uiState.value = if (newItems.isEmpty()) {
            LoadStatus.Empty
        } else {
            LoadStatus.Content
        }
    }

    /**
     * Clears status and flags but keeps the current items until the first-page response replaces
     * them.
     */
    fun reset() {
        page = 1
        uiState.value = LoadStatus.Idle
        _refreshing.value = false
        _loadingMore.value = false
        _hasMore.value = false
        loadListData()
    }

    /**
     * 监听导航返回结果，一旦有刷新通知就重新拉取数据
     */
    protected fun observeRefreshState(silent: Boolean = true) {
        // 防止重复启动，先检查是否已有观察者
        if (observeJob != null) return
        // observeJob is never cleared here, so at most one observer runs per ViewModel. A null
        // refreshed value is treated as no refresh.
        observeJob = viewModelScope.launch {
            AppNavigator.resultEvents(BackStackEntryKey)
                .collect { result ->
                    if (result.refreshed == true) {
                        if (silent) {
                            reloadSilently()
                        } else {
                            refresh()
                        }
                    }
                }
        }
    }

    /** 页面离开时停止列表里的试听（有播放器的子类覆盖）。 */
    protected open fun releasePlayer() {}

    override fun onCleared() {
        // Runs before super.onCleared so subclasses can stop playback while the ViewModel is still
        // being torn down.
        releasePlayer()
        super.onCleared()
    }
}
