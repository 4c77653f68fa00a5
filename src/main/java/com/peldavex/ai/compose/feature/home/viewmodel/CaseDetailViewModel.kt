/*
 * Runs the case detail screen as an MVI view model. `reduce` returns the next state and an
 * optional one-shot effect at once, while loading and deleting start coroutines that report back
 * later through setState and postEffect. Two private fields, one per operation, track loads and
 * deletes already in progress. LoadCase shows Loading straight away, and its coroutine writes the
 * result only if the state still refers to the same case. ModifyCase prepares the draft store
 * before navigating to the editor.
 */
package com.peldavex.ai.compose.feature.home.viewmodel

import androidx.lifecycle.viewModelScope
import app.casefeature.navigation.CaseEditorDestination
import app.home.mvi.CaseAction
import app.home.mvi.CaseEffect
import app.home.mvi.HomeDetailState
import app.state3.Resource
import com.peldavex.ai.compose.core.base.viewmodel.BaseMviViewModel
import com.peldavex.ai.compose.core.navigation.AppNavigator2
import com.peldavex.ai.compose.core.navigation.BackStackEntryKey
import com.peldavex.ai.compose.core.navigation.NavigationResult
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseDraftStore
import com.peldavex.ai.compose.feature.home.model.HomeDetail
import com.peldavex.ai.compose.feature.home.model.HomeRole
import com.peldavex.ai.compose.feature.home.repository.HomeRepository
import kotlinx.coroutines.launch
import util.asAbsoluteUrlOrEmpty
import util.toMediaUrl

internal class CaseDetailViewModel(
    private val repository: HomeRepository,
    private val userState: UserState,
    private val caseViewModel: CaseDraftStore
) : BaseMviViewModel<HomeDetailState, CaseAction, CaseEffect>(HomeDetailState()) {

    /**
     * This holds the id of the load in progress, or null when none is running. A repeated LoadCase
     * for this id is dropped, and the coroutine compares against it to discard results overtaken
     * by a load of another id.
     */
    private var selectedItemId: String? = null
    /**
     * Set before a delete is launched and cleared when its coroutine finishes, so a second
     * DeleteCase is ignored in between.
     */
    private var submitting = false

    override fun reduce(
        oldState: HomeDetailState,
        intent: CaseAction
    ): Pair<HomeDetailState, CaseEffect?> {
        when (intent) {
            is CaseAction.LoadCase -> {
                val itemId = intent.itemId
                // Same id already loading: state is returned unchanged and no effect is posted.
                if (selectedItemId == itemId) return oldState to null
                // Same id already loaded successfully: no refetch. An Error or Loading state for
                // this id falls through and fetches again.
                if (oldState.itemId == itemId && oldState.detailUiState is Resource.Success) return oldState to null
                selectedItemId = itemId
                viewModelScope.launch {
                    // A success without a body becomes a failure (as HomeRepository.2's caseInfo gave it).
                    val result = repository.caseInfo(itemId).mapCatching { it.getData() ?: throw IllegalStateException("案件详情为空") }
                    // A LoadCase for another id has replaced selectedItemId, so this result is
                    // stale and is dropped without touching state.
                    if (selectedItemId != itemId) return@launch
                    // Clearing it lets a later LoadCase for the same id be checked against the
                    // state instead of being taken as a duplicate.
                    selectedItemId = null
                    // On success the bean becomes a HomeDetail. Cover and role avatar URLs fall
                    // back to their second field when blank. Blank tags are removed. isMine is
                    // true only when both ids are non-blank and equal. On failure the error's
                    // message and exception are kept.
                    val nextUiState = result.fold(
                        onSuccess = { bean ->
                            val userId = userState.userInfo.value?.id.orEmpty()
                            val authorId = bean.userId.orEmpty()
                            val difficulty = bean.difficulty.orEmpty().trim().toIntOrNull() ?: 0
                            val detail = HomeDetail(
                                id = bean.id.orEmpty(),
                                title = bean.title.orEmpty(),
                                author = bean.userNickname.orEmpty(),
                                authorId = authorId,
                                authorAvatarUrl = bean.userHeadImage.orEmpty(),
                                description = bean.intro.orEmpty(),
                                backgroundUrl = bean.coverImgUrl.orEmpty().ifBlank { bean.coverImg.orEmpty() }
                                    .asAbsoluteUrlOrEmpty().orEmpty(),
                                videoUrl = bean.coverVideoUrl.orEmpty()
                                    .ifBlank { bean.coverVideo.toMediaUrl().orEmpty() },
                                roles = bean.role.orEmpty().filterNotNull().map { role ->
                                    HomeRole(
                                        id = role.id?.toString().orEmpty(),
                                        name = role.name.orEmpty(),
                                        intro = role.intro.orEmpty(),
                                        avatarUrl = role.avatarUrl.orEmpty().ifBlank { role.avatar.orEmpty() },
                                        roleTag = role.role.orEmpty()
                                    )
                                },
                                tags = bean.cateName.orEmpty().filterNotNull().filter { it.isNotBlank() },
                                difficulty = when (difficulty) {
                                    // The difficulty is trimmed and parsed, so " 2 " gives 2 and
                                    // the second label. Blank, non-numeric or any other number
                                    // falls through to the default label.
                                    1 -> "困难/四星"
                                    2 -> "硬核/五星"
                                    else -> "普通/三星"
                                },
                                completionRate = bean.successRate.orEmpty(),
                                playerCount = bean.playNum.orEmpty(),
                                musicUrl = bean.backMusicUrl.orEmpty(),
                                isMine = userId.isNotBlank() && authorId.isNotBlank() && authorId == userId,
                                showBaseInfo = bean.showBaseInfo.orEmpty()
                            )
                            Resource.Success(data = detail)
                        },
                        onFailure = { error ->
                            val message = error.message
                            val resource = Resource.Error(message = message, exception = error)
                            resource
                        }
                    )

                    // The result is written only if the state still belongs to this id.
                    if (state.value.itemId == itemId) setState(
                        state.value.copy(detailUiState = nextUiState)
                    )
                }
                // A whole new state is returned rather than a copy, so any fields from the
                // previously shown case are dropped.
                val nextUiState = Resource.Loading
                return HomeDetailState(
                    itemId = itemId,
                    detailUiState = nextUiState
                ) to null
            }

            is CaseAction.ModifyCase -> {
                val caseId = intent.caseId
                // A blank id only posts a toast, and the state is unchanged.
                if (caseId.isBlank()) {
                    return oldState to CaseEffect.CaseToast("案件信息不完整，无法修改")
                }
                // The draft store is given the case and route before navigation starts.
                caseViewModel.openCase(caseId)
                caseViewModel.setRoute(CaseEditorDestination)
                AppNavigator2.navigate(CaseEditorDestination)
                return oldState to null
            }

            is CaseAction.DeleteCase -> {
                val caseId = intent.caseId
                // A blank id or a delete already running is ignored silently, with no effect.
                if (caseId.isNotBlank() && !submitting) {
                    submitting = true
                    viewModelScope.launch {
                        val result = repository.deleteCase(caseId)
                        // On success, the previous screen is sent a true result and user data is
                        // refreshed. The state is reset, then the toast and CaseDeleted are posted
                        // in that order.
                        if (result.isSuccess) {
                            AppNavigator2.sendResult(BackStackEntryKey, NavigationResult(true))
                            userState.refresh()
                            setState(HomeDetailState())
                            postEffect(
                                CaseEffect.CaseToast(
                                    message = "案件已删除"
                                )
                            )
                            postEffect(CaseEffect.CaseDeleted)
                        }
                        // On failure, the exception's message is shown, or fallback text when it
                        // has none.
                        result.exceptionOrNull()?.let { error ->
                            postEffect(
                                CaseEffect.CaseToast(
                                    message = error.message ?: "删除失败，请稍后重试"
                                )
                            )
                        }
                        // Cleared after either outcome so another delete can be tried.
                        submitting = false
                    }
                }
                // The state is returned unchanged at once. The outcome arrives later through
                // effects.
                return oldState to null
            }
        }
    }
}
