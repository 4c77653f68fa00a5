/*
 * Drives the case screen. Each intent goes through reduce, which returns a new CaseUiState and
 * never an effect; it covers the chosen tab, edit mode and a set of selected record ids. delete
 * and refreshDraftsCount run in viewModelScope and write state through setState once their
 * repository call finishes. The draft count loads once at construction and again on
 * CancelEditMode.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import androidx.lifecycle.viewModelScope
import app.home.mvi.CaseEffect
import app.toast.ToastUtil
import com.peldavex.ai.compose.core.base.viewmodel.BaseMviViewModel
import com.peldavex.ai.compose.feature.case_.repository.CaseDraftRepository
import com.peldavex.ai.compose.feature.case_.repository.CaseRecordRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 案例页 ViewModel。
 *
 * 职责：
 * 1. 管理案例页 Tab 选择状态；
 * 2. 支持进入/退出多选编辑模式；
 * 3. 支持已讨论内容的批量删除；
 * 4. 支持草稿数量的刷新。
 */
class CaseViewModel(
    private val draftRepository: CaseDraftRepository,
    private val caseRepository: CaseRecordRepository,
) : BaseMviViewModel<CaseUiState, CaseIntent, CaseEffect>(CaseUiState(selectedTab = 0)) {

    private val _draftsCount = MutableStateFlow(0)
    val draftsCount: StateFlow<Int> = _draftsCount.asStateFlow()

    init {
        // Runs at construction, so the state's draft count loads before any intent arrives.
        refreshDraftsCount()
    }

    override fun reduce(oldState: CaseUiState, intent: CaseIntent): Pair<CaseUiState, CaseEffect?> =
        when (intent) {
            is CaseIntent.SelectTab -> oldState.copy(
                selectedTab = intent.tabIndex,
            ) to null

            is CaseIntent.EnterEditMode -> {
                // 带初始 id 进入时，只选中该条记录
                val newSelected = if (intent.initialId != null) {
                    // Replaces any earlier selection rather than adding to it, e.g. {a,b} with
                    // initialId c becomes {c}.
                    setOf(intent.initialId)
                } else {
                    oldState.selectedIds
                }
                oldState.copy(
                    isEditMode = true,
                    selectedIds = newSelected,
                ) to null
            }

            is CaseIntent.ExitEditMode -> oldState.copy(
                isEditMode = false,
                selectedIds = emptySet(),
            ) to null

            is CaseIntent.CancelEditMode -> {
                // Launches a coroutine and returns at once, so the count lands in a later state
                // while this intent leaves state unchanged.
                refreshDraftsCount()
                oldState to null
            }

            is CaseIntent.ToggleSelect -> {
                // With {a,b} selected, toggling b gives {a} and toggling c gives {a,b,c}.
                val newSelected = if (oldState.selectedIds.contains(intent.recordId)) {
                    oldState.selectedIds - intent.recordId
                } else {
                    oldState.selectedIds + intent.recordId
                }
                oldState.copy(selectedIds = newSelected) to null
            }

            is CaseIntent.SelectAll -> {
                // Empty recordIds never deselect. If all given ids are already selected they are
                // all removed, otherwise the missing ones are added: with {a,b} selected, ids
                // [a,b] gives {} and ids [a,c] gives {a,b,c}.
                val newSelected = if (intent.recordIds.isNotEmpty() && oldState.selectedIds.containsAll(intent.recordIds)) {
                    oldState.selectedIds - intent.recordIds
                } else {
                    oldState.selectedIds + intent.recordIds
                }
                oldState.copy(selectedIds = newSelected) to null
            }
        }

    /**
     * 执行批量删除。
     *
     * @param ids 待删除的记录 id 列表
     */
    fun delete(ids: List<String>) {
        // Blank ids are dropped; if none remain, no coroutine starts and no toast shows.
        val validIds = ids.filter { it.isNotBlank() }
        if (validIds.isEmpty()) return
        viewModelScope.launch {
            caseRepository.delete(validIds)
                .onSuccess {
                    ToastUtil.show("已删除")
                    // Reads state.value when the result arrives, so intents reduced during the
                    // delete are kept; edit mode ends only on success.
                    setState(state.value.copy(isEditMode = false, selectedIds = emptySet()))
                    _draftsCount.value = _draftsCount.value + 1
                }
                .onFailure { error ->
                    val message = error.message.orEmpty().ifBlank { "删除失败，请重试" }
                    ToastUtil.show(message)
                }
        }
    }

    /**
     * 手动刷新草稿数量。
     */
    fun refreshDraftsCount() {
        viewModelScope.launch {
            // Both a failed Result and a thrown exception yield 0.
            val count = runCatching { draftRepository.count().getOrDefault(0) }.getOrDefault(0)
            setState(state.value.copy(draftsCount = count))
        }
    }
}
