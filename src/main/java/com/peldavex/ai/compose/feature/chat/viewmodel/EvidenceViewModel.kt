/*
 * Holds the evidence list for one save, identified by saveId, and lets the user change an evidence
 * item's icon. Each load asks the chat repository for page 1 with a page size of 10. The result
 * goes into a paged state, and the server's total goes into a separate flow. The two are combined
 * into the EvidenceUiState that the screen reads. An icon change either sets an existing image or
 * first uploads a local one through the identity repository, then triggers a silent reload.
 * Loading starts as soon as the view model is created.
 */
package com.peldavex.ai.compose.feature.chat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state3.LoadStatus
import app.toast.ToastUtil
import com.peldavex.ai.compose.feature.case_.repository.IdentityRepository
import com.peldavex.ai.compose.feature.chat.data.CaseChatRepository
import com.peldavex.ai.http.api.CasePlayEvidenceListApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class EvidenceViewModel(
    private val chatRepository: CaseChatRepository,
    private val caseRepository: IdentityRepository,
    private val saveId: String,
) : ViewModel() {
    /**
     * Paged list state. A successful load replaces it whole; a failed, non-silent load only copies
     * it with new status and flags.
     */
    private val _uiState = MutableStateFlow(PagedState<CasePlayEvidenceListApi.Item>())
    val uiStateFlow = _uiState.asStateFlow()
    private val _currentPage = MutableStateFlow(0)
    val currentPageFlow = _currentPage.asStateFlow()
    /**
     * Id of the evidence whose icon is being changed, or null. It is set before the repository
     * call and reset after its result is handled.
     */
    val updatingEvidenceId = MutableStateFlow<String?>(null)
    // The evidence tab's names (EvidenceTabScreen): the list, its status and the server's total.
    val uiState: StateFlow<EvidenceUiState> = combine(_uiState, _currentPage) { state, total ->
        EvidenceUiState(state.listData, state.uiState, total)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, EvidenceUiState())
    val evidenceState: StateFlow<EvidenceUiState> get() = uiState
    /** The server's total as the load stores it (see [loadData]). */
    val currentPage: StateFlow<Int> get() = currentPageFlow

    /**
     * Retry goes through reload, so the status drops to Idle before the new request.
     */
    fun retryRequest() = reload()

    /** The image picked for [item] becomes its icon. */
    fun uploadImage(item: CasePlayEvidenceListApi.Item, picked: String) {
        // A null id becomes blank, which uploadIcon rejects without doing anything.
        uploadIcon(item.id.orEmpty(), picked)
    }

    init {
        // The first load is not silent, so a failure here shows the error status.
        loadData(false)
    }

    /**
     * silent only matters on failure: when true, a failed request leaves the current state
     * untouched, so the list stays as it was.
     */
    fun loadData(silent: Boolean) {
        viewModelScope.launch {
            val refresh = true
            // With refresh true, the target is page 1 and the returned items replace the list
            // instead of being appended.
            val targetPage = if (refresh) 1 else _uiState.value.currentPage + 1
            chatRepository
                .loadEvidences(page = targetPage, pageSize = 10, saveId = saveId)
                .onSuccess { result ->
                    val data = if (refresh) result.items else _uiState.value.listData + result.items
                    // Stores the server's total count, not a page number; uiState exposes it as
                    // total.
                    _currentPage.value = result.total
                    // Empty when no items came back, Content otherwise. hasMoreData compares list
                    // size with total: 10 items of 23 gives true, 23 of 23 gives false.
                    _uiState.value =
                        PagedState(
                            uiState =
                                if (data.isEmpty()) {
                                    LoadStatus.Empty
                                } else {
                                    LoadStatus.Content
                                },
                            listData = data,
                            hasMoreData = data.size < result.total,
                            currentPage = targetPage,
                        )
                }.onFailure {
                    // A non-silent failure sets Error, clears both progress flags and keeps the
                    // previous list.
                    if (!silent) {
                        _uiState.value =
                            _uiState.value.copy(
                                uiState = if (refresh) LoadStatus.Error else _uiState.value.uiState,
                                isRefreshing = false,
                                isLoadingMore = false,
                            )
                    }
                }
        }
    }

    fun reload() {
        // Idle first, so the screen leaves Error or Empty while the request runs.
        _uiState.value = _uiState.value.copy(uiState = LoadStatus.Idle)
        loadData(false)
    }

    fun updateIcon(
        evidenceId: String,
        iconPath: String,
        iconId: String
    ) {
        // A blank id returns before any request or busy flag.
        if (evidenceId.isBlank()) return
        viewModelScope.launch {
            updatingEvidenceId.value = evidenceId
            chatRepository
                .updateEvidenceIcon(
                    evidenceId = evidenceId,
                    iconPath = iconPath,
                    iconId = iconId
                ).onSuccess {
                    // Silent reload: if it fails, the old icon stays without an error status.
                    loadData(true)
                }.onFailure { throwable ->
                    val message = throwable.message.orEmpty().ifBlank { "设置证物图片失败" }
                    ToastUtil.show(message)
                }
            // Runs once the result is handled; the reload above runs in its own coroutine and may
            // still be in flight.
            updatingEvidenceId.value = null
        }
    }

    fun uploadIcon(
        evidenceId: String,
        localUri: String
    ) {
        if (evidenceId.isBlank() || localUri.isBlank()) return
        viewModelScope.launch {
            updatingEvidenceId.value = evidenceId
            caseRepository
                .uploadAvatar(localUri = localUri)
                .onSuccess { image ->
                    val iconPath = image.baseUrl.ifBlank { image.showUrl }
                    // Runs only after the upload succeeds; an upload failure shows its own
                    // fallback message and skips this call.
                    chatRepository
                        .updateEvidenceIcon(
                            evidenceId = evidenceId,
                            iconPath = iconPath,
                            iconId = image.resourceId
                        ).onSuccess {
                            loadData(true)
                        }.onFailure { throwable ->
                            ToastUtil.show(throwable.message.orEmpty().ifBlank { "设置证物图片失败" })
                        }
                }.onFailure { throwable ->
                    ToastUtil.show(throwable.message.orEmpty().ifBlank { "图片上传失败" })
                }
            updatingEvidenceId.value = null
        }
    }
}

/** What the evidence tab reads: the records, the load status, the server's total. */
data class EvidenceUiState(
    val records: List<CasePlayEvidenceListApi.Item> = emptyList(),
    val loadStatus: LoadStatus = LoadStatus.Idle,
    val total: Int = 0,
)
