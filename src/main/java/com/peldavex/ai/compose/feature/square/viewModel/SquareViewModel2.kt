/*
 * Holds the square page's state as StateFlows: the selected tab, the active filter across four
 * dimensions, the option lists for three of those dimensions, and the banners. Tab and filter
 * edits replace the whole FilterState through copy, so collectors always receive one complete new
 * value. loadBanners and loadFilterOptions each fetch from the repository until one fetch
 * succeeds. After that, a loaded flag makes later calls return true at once. While a fetch is in
 * progress, a loading flag makes an overlapping call return false without fetching.
 */
package com.peldavex.ai.compose.feature.square.viewModel

import com.peldavex.ai.compose.feature.square.repository.SquareRemoteSource
import contract.SquareContract
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SquareViewModel2(private val repository: SquareRemoteSource) {

    /**
     * Each loaded flag is set only after a successful fetch, so a failed fetch leaves it false and
     * the next call tries again.
     */
    private var filterOptionsLoaded = false
    private var filterOptionsLoading = false
    private var bannersLoaded = false
    private var bannersLoading = false

    /**
     * selectTab keeps this in step with _uiState.selectedIndex, and both start at 0.
     */
    private val _selectedIndex = MutableStateFlow(0)
    val selectedIndexFlow: StateFlow<Int> = _selectedIndex.asStateFlow()

    private val _uiState = MutableStateFlow(SquareContract.FilterState(selectedIndex = 0))
    val uiStateFlow: StateFlow<SquareContract.FilterState> = _uiState.asStateFlow()

    /**
     * Each option list shows defaultOptions until loadFilterOptions replaces it with
     * defaultOptions followed by the server entries.
     */
    private val _backgrounds = MutableStateFlow(SquareContract.defaultOptions)
    val backgroundsFlow: StateFlow<List<SquareContract.FilterOption>> = _backgrounds.asStateFlow()

    private val _caseTypes = MutableStateFlow(SquareContract.defaultOptions)
    val caseTypesFlow: StateFlow<List<SquareContract.FilterOption>> = _caseTypes.asStateFlow()

    private val _caseMotives = MutableStateFlow(SquareContract.defaultOptions)
    val caseMotivesFlow: StateFlow<List<SquareContract.FilterOption>> = _caseMotives.asStateFlow()

    private val _banners = MutableStateFlow<List<SquareBannerItem>>(emptyList())
    val bannersFlow: StateFlow<List<SquareBannerItem>> = _banners.asStateFlow()

    // 广场页（SquareRoute）读的名字
    val currentTab: StateFlow<Int> get() = selectedIndexFlow
    /**
     * These are getters over the same flows, so they add no state of their own.
     */
    val filterState: StateFlow<SquareContract.FilterState> get() = uiStateFlow
    val backgrounds: StateFlow<List<SquareContract.FilterOption>> get() = backgroundsFlow
    val caseTypes: StateFlow<List<SquareContract.FilterOption>> get() = caseTypesFlow
    val caseMotives: StateFlow<List<SquareContract.FilterOption>> get() = caseMotivesFlow
    val banners: StateFlow<List<SquareBannerItem>> get() = bannersFlow

    fun selectTab(index: Int) {
        // Both flows are written so that currentTab and filterState never report different tabs.
        _selectedIndex.value = index
        _uiState.value = _uiState.value.copy(selectedIndex = index)
    }

    /** 筛选弹窗确定：四个维度一起替换。 */
    fun updateFilters(
        background: SquareContract.FilterOption,
        type: SquareContract.FilterOption,
        motive: SquareContract.FilterOption,
        difficulty: SquareContract.FilterOption,
    ) {
        // Because copy is used, selectedIndex is kept and only the four dimensions change.
        _uiState.value = _uiState.value.copy(background = background, type = type, motive = motive, difficulty = difficulty)
    }

    /** 已选标签的删除：名字等于 label 的维度回到“全部”。 */
    fun removeFilter(label: String) {
        // The "全部" option is the first element of defaultOptions. Each dimension is compared on
        // its own, so if background and type share the label "X", removeFilter("X") resets both.
        val all = SquareContract.defaultOptions.first()
        val state = _uiState.value
        _uiState.value = state.copy(
            background = if (state.background.label == label) all else state.background,
            type = if (state.type.label == label) all else state.type,
            motive = if (state.motive.label == label) all else state.motive,
            difficulty = if (state.difficulty.label == label) all else state.difficulty,
        )
    }

    /** 四个维度都回到“全部”，tab 不变。 */
    fun resetFilters() {
        // A fresh FilterState is built with only the current selectedIndex, so every other field
        // takes the constructor defaults.
        _uiState.value = SquareContract.FilterState(selectedIndex = _uiState.value.selectedIndex)
    }

    suspend fun loadBanners(): Boolean {
        // The loaded check comes first, so a finished load reports true even during a later call.
        // A false result from the loading check means "not loaded yet", not an error.
        if (bannersLoaded) return true
        if (bannersLoading) return false
        bannersLoading = true
        return try {
            val result = repository.fetchBanners(1)
            if (result.isSuccess) {
                // getOrThrow cannot throw here because isSuccess was checked. Items with a null or
                // blank image or with status "2" are dropped, a missing id becomes 0, and a
                // missing title becomes an empty string.
                val banners = result.getOrThrow()
                    .filter { !it.image.isNullOrBlank() && it.status != "2" }
                    .map { SquareBannerItem(id = it.id ?: 0, title = it.title.orEmpty(), image = it.image.orEmpty()) }
                _banners.value = banners
                bannersLoaded = true
                true
            } else {
                false
            }
        } finally {
            // This runs even if fetchBanners throws or the coroutine is cancelled, so a later call
            // can retry. The exception itself still reaches the caller.
            bannersLoading = false
        }
    }

    suspend fun loadFilterOptions(): Boolean {
        if (filterOptionsLoaded) return true
        if (filterOptionsLoading) return false
        filterOptionsLoading = true
        return try {
            val result = repository.fetchCaseCategories()
            if (result.isSuccess) {
                val data = result.getOrThrow()

                // Null lists become empty and null entries are dropped. For example, [null, (3,
                // "X")] becomes defaultOptions plus FilterOption("X", 3).
                _backgrounds.value = buildItems(
                    data.background.orEmpty().filterNotNull().map { it.id to it.name }
                )

                _caseTypes.value = buildItems(
                    data.caseType.orEmpty().filterNotNull().map { it.id to it.name }
                )

                _caseMotives.value = buildItems(
                    data.caseMotive.orEmpty().filterNotNull().map { it.id to it.name }
                )

                // This is set only after all three lists have been written.
                filterOptionsLoaded = true
                true
            } else {
                false
            }
        } finally {
            // Cleared in finally so that a thrown or cancelled fetch does not block every later
            // call.
            filterOptionsLoading = false
        }
    }

    /** “全部”在前，其后是服务端给的分类（id, 名字）。 */
    private fun buildItems(items: List<Pair<Int?, String?>>): List<SquareContract.FilterOption> =
        SquareContract.defaultOptions + items.map { SquareContract.FilterOption(it.second.orEmpty(), it.first) }
}
