/*
 * Holds the suspect list UI state, fills it from a single 50-role page load, and patches each
 * suspect's mood and round from the shared override maps. Overrides are applied in two places:
 * when a load succeeds, using their values at that moment, and whenever either override flow
 * changes, against the list already loaded. A blank saveId skips loading and shows Empty.
 */
package com.peldavex.ai.compose.feature.chat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.state3.LoadStatus
import com.peldavex.ai.compose.feature.chat.data.CaseChatRepository
import com.peldavex.ai.compose.feature.chat.model.Suspect
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/** 嫌疑人列表；角色信息与 [ChatListState] 中的覆盖值合并后展示。 */
class SuspectListViewModel(
    private val repository: CaseChatRepository,
    private val overrides: ChatListState,
    private val saveId: String,
) : ViewModel() {
    private val _uiState = MutableStateFlow(PagedState<Suspect>())
    val uiStateFlow = _uiState.asStateFlow()

    init {
        // overrides 变化时，用其中的值刷新已加载的嫌疑人列表
        viewModelScope.launch {
            // Both sources are StateFlows, so combine emits at once and then on every change to
            // either map.
            combine(overrides.messages, overrides.items) { messages, items -> messages to items }.collect { (messages, items) ->
                if (messages.isEmpty() && items.isEmpty()) return@collect
                val prev = _uiState.value
                val merged = prev.listData.map { suspect ->
                    val mood = messages[suspect.id] ?: suspect.mood
                    // A missing or blank round override keeps the suspect's own round, so
                    // items["s1"] = "" leaves round unchanged, while mood takes any non-null
                    // override.
                    val round = items[suspect.id].takeIf { !it.isNullOrBlank() } ?: suspect.round
                    suspect.copy(mood = mood, round = round)
                }
                _uiState.value = prev.copy(listData = merged)
            }
        }
        if (saveId.isBlank()) {
            _uiState.value = PagedState(uiState = LoadStatus.Empty)
        } else {
            loadData()
        }
    }

    fun loadData() {
        viewModelScope.launch {
            repository.loadRoles(
                page = 1,
                pageSize = 50, // 一次性加载50条
                caseSaveId = saveId,
            ).onSuccess { rolePage ->
                val m = overrides.messages.value
                val items = overrides.items.value
                val merged = rolePage.roles.map { suspect ->
                    val mood = m[suspect.id] ?: suspect.mood
                    val round = items[suspect.id].takeIf { !it.isNullOrBlank() } ?: suspect.round
                    suspect.copy(mood = mood, round = round)
                }
                // Replaces the whole state, so a success after an error also clears the error
                // status.
                _uiState.value = PagedState(
                    uiState = if (merged.isEmpty()) LoadStatus.Empty else LoadStatus.Content,
                    listData = merged,
                    currentPage = 1,
                )
            }.onFailure {
                // 显示错误提示
                _uiState.value = _uiState.value.let { it.copy(LoadStatus.Error, it.listData, false) }
            }
        }
    }

    /** Retry after a failed load: the list shows loading again while it reloads. */
    fun retryRequest() {
        // Sets the status to Idle before reloading; the list data stays as it was.
        _uiState.value = _uiState.value.copy(uiState = LoadStatus.Idle)
        loadData()
    }

    fun onRefresh() = loadData()
}
