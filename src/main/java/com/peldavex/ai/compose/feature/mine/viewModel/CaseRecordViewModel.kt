/*
 * Backs one tab of the case play-record list. The base list view model fetches raw record pages
 * through requestPage, and records maps each loaded item into a display row. The first load starts
 * only once, through loadIfNeeded. After that, difficulty changes call reset() only while
 * refreshOnChange is true. Each page request reads the current difficulty and this tab's win
 * filter.
 */
package com.peldavex.ai.compose.feature.mine.viewModel

import androidx.lifecycle.viewModelScope
import com.peldavex.ai.compose.core.base.viewmodel.BaseNetWorkListViewModel
import com.peldavex.ai.compose.feature.mine.model.CaseRecordItem
import com.peldavex.ai.compose.feature.mine.model.CaseRecordTab
import com.peldavex.ai.compose.feature.mine.repository.CaseRecordRepository
import com.peldavex.ai.http.api.CaseStoryCaseStoryRecordApi
import com.peldavex.ai.http.model.HttpListData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.state3.LoadStatus
import app.crash2.ComposeDimenUtils.normalizeUrl as resolveImageUrl

class CaseRecordViewModel(
    private val tab: CaseRecordTab,
    private val repository: CaseRecordRepository,
    private val difficultyStore: CaseFilterHolder
) : BaseNetWorkListViewModel<CaseStoryCaseStoryRecordApi.Data, Unit, Unit, Nothing>(
    Unit
) {

    /**
     * Off by default, so difficulty changes are ignored until a caller sets it to true.
     */
    var refreshOnChange = false

    /**
     * Started eagerly, so the mapped list begins empty and then follows every change to the loaded
     * items.
     */
    val records: StateFlow<List<CaseRecordItem>> =
        itemsFlow.map { list ->
            list.map { item ->
                val id = item.id.orEmpty()
                val title = item.title.orEmpty().ifBlank { "未命名案件" }
                val cover = resolveImageUrl(item.coverImg).orEmpty()
                val time = item.updatedAt.orEmpty()
                // A blank exp becomes "0", and unsigned values get a plus sign: "5" shows "+5",
                // "-3" stays "-3", and blank shows "+0".
                val exp = item.exp.orEmpty().ifBlank { "0" }.let {
                    if (it.startsWith("+") || it.startsWith("-")) it else "+$it"
                }
                val resultText = item.winDec.orEmpty()
                // The result text decides first: text containing 成功 means success and 失败 means
                // failure. Otherwise an isWin of 1 or more counts as success, and a null isWin
                // counts as failure.
                val isSuccess = when {
                    resultText.contains("成功") -> true
                    resultText.contains("失败") -> false
                    else -> (item.isWin ?: 0) >= 1
                }
                // Difficulty is offset by 3 and clamped to 0..5. A null difficulty gives 3 stars,
                // 2 gives 5, 4 still gives 5, and -5 gives 0.
                val starCount = ((item.difficulty ?: 0) + 3).coerceIn(0, 5)
                CaseRecordItem(
                    id = id,
                    title = title,
                    coverUrl = cover,
                    time = time,
                    exp = exp,
                    isSuccess = isSuccess,
                    rating = starCount
                )
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = emptyList()
        )

    /**
     * Intents carry nothing, so the state stays Unit and no effect is emitted.
     */
    override fun reduce(oldState: Unit, intent: Unit): Pair<Unit, Nothing?> =
        oldState to null

    init {
        viewModelScope.launch {
            // Skip the current difficulty and reload only on later changes
            difficultyStore.difficultyFlow.drop(1).collect {
                if (refreshOnChange) {
                    reset()
                }
            }
        }
    }

    private var firstLoadStarted = false

    /** 记录页显示到本 tab 时调用：第一次显示时加载第一页，之后不再重复加载。 */
    fun loadIfNeeded() {
        if (firstLoadStarted) return
        // Set before loading, so a later call returns even if the first load is still running or
        // failed.
        firstLoadStarted = true
        loadListData()
    }

    override fun requestPage(): Flow<Result<HttpListData<CaseStoryCaseStoryRecordApi.Data>>> = flow {
        // Read at request time, so each page uses whatever difficulty is current when it is
        // fetched.
        val difficulty = difficultyStore.difficultyFlow.value.apiValue
        val isWin = tab.isWin
        emit(repository.records(difficulty, isWin, page, getPageSize()))
    }

    // 游玩记录页（collectTabState）读取的名字
    val recordsState: StateFlow<LoadStatus> get() = uiStateFlow
    val isRefreshing: StateFlow<Boolean> get() = refreshingFlow
    val isLoadingMore: StateFlow<Boolean> get() = loadingMoreFlow

    fun retry() = refresh()
}
