/*
 * Serves a paged list of case records for one list type, fetching each page from the repository
 * and mapping every record to a MyCaseItem. The base list model holds page, list, hasMore and
 * uiState, and requestPage reads the current page. items2 recombines list with selectedKeys, so
 * each item's fold flag follows the set. Any later change in the drafts count resets paging and
 * loads page one again.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import androidx.lifecycle.viewModelScope
import com.peldavex.ai.compose.core.base.viewmodel.BaseNetWorkListViewModel
import com.peldavex.ai.compose.feature.case_.model.MyCaseItem
import com.peldavex.ai.compose.feature.case_.repository.CaseRecordRepository
import com.peldavex.ai.http.api.CaseStoryRecordApi
import com.peldavex.ai.http.model.HttpListData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.state3.LoadStatus
import imageurl.toImageUrl

class CaseListViewModel(
    type: Int,
    private val caseViewModel: CaseViewModel,
    private val repository: CaseRecordRepository,
) : BaseNetWorkListViewModel<CaseStoryRecordApi.Record, Unit, Unit, Nothing>(Unit) {
    /**
     * Used both as the reported page size and in each request, so the two always agree.
     */
    private val pageSize3 = 10
    /**
     * Types 1 and 2 become their string form, and any other type sends an empty string.
     */
    private val listType = when (type) {
        1 -> "1"
        2 -> "2"
        else -> ""
    }

    private val selectedKeys = MutableStateFlow<Set<String>>(emptySet())
    /**
     * An item is folded (its finished plays hidden) while its id is absent from selectedKeys; null
     * ids become "", so they all share one key.
     */
    val items2 = combine(list, selectedKeys) { list, selected ->
        list.map { it.toCaseListItem(!selected.contains(it.id.orEmpty())) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        loadListData()
        
        viewModelScope.launch {
            // Reload from the first page whenever the drafts count changes after its initial value.
            caseViewModel.draftsCount.drop(1).collect {
                // Paging state is reset before loadListData, so the request asks for page 1 and
                // stale items are not kept.
                page = 1
                list.value = emptyList()
                hasMore.value = false
                uiState.value = LoadStatus.Idle
                loadListData()
            }
        }
    }

    /**
     * No intent changes anything here: the state stays Unit and no effect is emitted.
     */
    override fun reduce(oldState: Unit, intent: Unit): Pair<Unit, Nothing?> = oldState to null

    override fun getPageSize(): Int = pageSize3

    /**
     * The flow is cold, so page is read when the flow is collected, not when requestPage is
     * called.
     */
    override fun requestPage(): Flow<Result<HttpListData<CaseStoryRecordApi.Record>>> = flow {
        emit(repository.records(page, pageSize3, listType))
    }

    private fun CaseStoryRecordApi.Record.toCaseListItem(showUnFinish: Boolean): MyCaseItem {
        val recordId = id.orEmpty()
        val finished = finished_list
        
        // Only the first ongoing entry is kept, and a null or empty list gives null.
        val saveRecord = ongoing_list?.firstOrNull()?.let(CaseSaveRecordMapperKt::toCaseSaveRecord)
        
        val finishedSaveRecordList = finished?.list.orEmpty().filterNotNull().map(CaseSaveRecordMapperKt::toCaseSaveRecord)
        // This comes from the count field, not from the size of the mapped list, so the two can
        // differ.
        val finishedCount = finished?.count ?: 0

        return MyCaseItem(
            recordId = recordId,
            caseStoryId = case_story_id.orEmpty(),
            title = title.orEmpty(),
            coverUrl = toImageUrl(cover_img),
            videoUrl = cover_video.orEmpty().trim(),
            difficulty = difficulty?.toIntOrNull() ?: 0,
            tags = category_name.orEmpty().filterNotNull(),
            showBaseInfo = show_base_info.orEmpty(),
            musicUrl = back_music.orEmpty(),
            ongoing = saveRecord,
            finished = finishedSaveRecordList,
            finishedCount = finishedCount,
            isFolded = showUnFinish
        )
    }
}
