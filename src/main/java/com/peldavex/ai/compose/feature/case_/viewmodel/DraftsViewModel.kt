/*
 * Loads saved case drafts from the repository, maps them into display items, and exposes the load
 * status, the list and a pull-to-refresh flag as read-only StateFlows. Continuing a draft fetches
 * it by numeric id, puts it into CaseDraftStore and its voices into SoundSelectState, sets the
 * route, and then navigates to the editor. A successful delete triggers a full reload, and
 * failures from any action are shown as toasts.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.casefeature.navigation.CaseEditorDestination
import app.state3.LoadStatus
import app.toast.ToastUtil
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.case.model.DraftItem
import com.peldavex.ai.compose.feature.case_.repository.CaseDraftRepository
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DraftsViewModel(
    private val repository: CaseDraftRepository,
    private val eventChannel: CaseDraftStore,
    private val selectionHolder: SoundSelectState
) : ViewModel() {

    /**
     * Idle while a non-refresh load runs, then Empty or Content on success; Error is set only when
     * a load fails and no content is shown.
     */
    private val mutableUiState = MutableStateFlow<LoadStatus>(LoadStatus.Idle)
    val uiState = mutableUiState.asStateFlow()

    private val mutableDrafts = MutableStateFlow<List<DraftItem>>(emptyList())
    val drafts = mutableDrafts.asStateFlow()

    private val mutableRefreshing = MutableStateFlow(false)
    val refreshing = mutableRefreshing.asStateFlow()

    /**
     * A refresh keeps the current status and list on screen and only raises the refreshing flag; a
     * normal load resets the status to Idle instead.
     */
    fun load(showRefreshing: Boolean) {
        viewModelScope.launch {
            if (showRefreshing) {
                mutableRefreshing.value = true
            } else {
                mutableUiState.value = LoadStatus.Idle
            }

            val result = repository.list()
            // The refreshing flag is cleared before the result is checked, so it drops on both
            // success and failure.
            mutableRefreshing.value = false
            // A blank name becomes a placeholder title; the cover uses showUrl if it is not blank,
            // else the local URI, else an empty string; updateTime is treated as epoch millis and
            // formatted in the device locale.
            result
                .onSuccess { list ->
                    val draftItems = list.map { draft ->
                        DraftItem(
                            id = draft.id.toString(),
                            title = draft.info.caseName.ifBlank { "未命名案件" },
                            coverUrl = (draft.info.cover?.showUrl?.takeUnless { it.isBlank() })
                                ?: draft.info.coverLocalUri
                                ?: "",
                            description = draft.info.synopsis,
                            updateTime = SimpleDateFormat(
                                "yyyy-MM-dd HH:mm",
                                Locale.getDefault()
                            ).format(
                                Date(draft.updateTime)
                            )
                        )
                    }
                    mutableDrafts.value = draftItems
                    mutableUiState.value = if (draftItems.isEmpty()) LoadStatus.Empty else LoadStatus.Content
                }
                .onFailure { throwable ->
                    ToastUtil.show(throwable.message ?: "草稿读取失败")
                    // After a failed refresh, a list that was already loaded stays visible instead
                    // of being replaced by the error state.
                    if (mutableUiState.value !is LoadStatus.Content) {
                        mutableUiState.value = LoadStatus.Error
                    }
                }
        }
    }

    fun continueDraft(draftId: String) {
        // Ids that are not numeric are ignored with no feedback.
        val id = draftId.toLongOrNull() ?: return
        viewModelScope.launch {
            val draft = repository.get(id).getOrNull()
            if (draft == null) {
                ToastUtil.show("草稿不存在或已删除")
                return@launch
            }

            // The draft and its voices are stored before the route is set and navigation happens.
            eventChannel.setDraft(draft)
            selectionHolder.mutableSounds.value = draft.voices
            eventChannel.setRoute(CaseEditorDestination)
            AppNavigator.navigate(CaseEditorDestination)
        }
    }

    fun deleteDraft(draftId: String) {
        val id = draftId.toLongOrNull() ?: return
        viewModelScope.launch {
            // A successful delete reloads without the refresh flag, so the status passes through
            // Idle again.
            repository.delete(id)
                .onSuccess { load(showRefreshing = false) }
                .onFailure { throwable ->
                    ToastUtil.show(throwable.message ?: "草稿删除失败")
                }
        }
    }

    /** 首次进入：加载草稿列表。 */
    fun initialize() = load(showRefreshing = false)

    /** 下拉刷新。 */
    fun refresh() = load(showRefreshing = true)

    fun onDeleteDraft(draftId: String) = deleteDraft(draftId)

    fun onContinueEdit(item: DraftItem) = continueDraft(item.id)
}
