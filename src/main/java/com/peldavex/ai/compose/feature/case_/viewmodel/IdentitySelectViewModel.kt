/*
 * Loads identity option sets once at creation, puts them in UI state and in the shared start-play
 * store, and shows a toast if that fails. Save and delete intents go through reduce, which starts
 * repository calls in coroutines, patches the identity list held by the base class and then posts
 * Saved, Deleted or a toast effect. reduce itself always returns the old state with no effect, so
 * all outcomes arrive later through setState, updateState and postEffect. requestData supplies the
 * list by calling repository.list once per collection.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import ai.feature.mvi.DetectiveIdentityContract.Effect
import ai.feature.mvi.DetectiveIdentityContract.IdentityIntent
import ai.feature.mvi.DetectiveIdentityContract.UiState as IdentityUiState
import androidx.lifecycle.viewModelScope
import com.peldavex.ai.compose.core.base.viewmodel.UiStateViewModel
import com.peldavex.ai.compose.feature.case.model.DetectiveIdentity
import com.peldavex.ai.compose.feature.case.model.UploadedImage
import com.peldavex.ai.compose.feature.case_.repository.IdentityRepository
import com.peldavex.ai.compose.feature.case_.start.store.StartPlayStore
import com.peldavex.ai.http.model.IdentityOptionSets
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Handles creation, update, and deletion of detective personas.
 */
class IdentitySelectViewModel(
    private val repository: IdentityRepository,
    val startPlayStore: StartPlayStore,
) : UiStateViewModel<IdentityUiState, IdentityIntent, Effect, List<DetectiveIdentity>>(
    IdentityUiState(options = null)
) {
    /**
     * These flags make reduce drop a second save or delete intent while one is still running; each
     * is cleared at the end of its coroutine, after success or failure.
     */
    private var saving = false
    private var deleting = false

    init {
        startCollecting()
        viewModelScope.launch {
            repository.options()
                .onSuccess { options ->
                    setState(state.value.copy(options = options))
                    // The same sexes, levels and styles are also written to the shared store for
                    // other code that reads it.
                    startPlayStore.optionSets = IdentityOptionSets(
                        sexes = options.sexes,
                        levels = options.levels,
                        styles = options.styles,
                    )
                }
                .onFailure { error -> postEffect(Effect.ShowToast(error.message ?: "选项数据加载失败")) }
        }
    }

    /**
     * No branch changes state here; the returned pair is always oldState with a null effect.
     */
    override fun reduce(oldState: IdentityUiState, intent: IdentityIntent): Pair<IdentityUiState, Effect?> {
        when (intent) {
            is IdentityIntent.SaveIdentity -> {
                val editing = intent.editing
                val form = intent.form
                if (saving) {
                    return oldState to null
                }
                saving = true
                viewModelScope.launch {
                    // A null editing identity means the form creates a new identity; otherwise the
                    // form overwrites the one with editing.id.
                    val result = if (editing == null) {
                        repository.add(form)
                    } else {
                        repository.edit(editing.id, form)
                    }
                    result
                        .onSuccess { revision ->
                            if (revision == null) {
                                // No identity returned: reload the whole list
                                repository.list()
                                    .onSuccess { identities ->
                                        listState.setItems(identities)
                                    }
                            } else {
                                // A new identity goes first, so a list [A, B] becomes [new, A, B];
                                // an edit swaps in the revision only where the id matches, keeping
                                // its position.
                                updateState { val identities = this
                                    if (editing == null) {
                                        listOf(revision) + identities
                                    } else {
                                        identities.map { item -> if (item.id == editing.id) revision else item }
                                    }
                                }
                            }
                            // Saved is posted whether the list was patched locally or a reload was
                            // started, even if that reload fails.
                            postEffect(Effect.Saved)
                        }
                        .onFailure { error ->
                            postEffect(Effect.ShowToast(error.message ?: "保存失败，请稍后重试"))
                        }
                    // Cleared after the result is handled, so a failed save still allows a retry.
                    saving = false
                }
            }

            is IdentityIntent.DeleteIdentity -> {
                if (deleting) {
                    return oldState to null
                }
                deleting = true
                val identity = intent.identity
                viewModelScope.launch {
                    repository.delete(identity.id)
                        .onSuccess {
                            updateState { val identities = this
                                // Removes every item with the deleted id locally instead of
                                // reloading the list.
                                identities.filterNot { item ->
                                    item.id == identity.id
                                }
                            }
                            postEffect(Effect.Deleted)
                        }
                        .onFailure { error ->
                            postEffect(Effect.ShowToast(error.message ?: "删除失败，请稍后重试"))
                        }
                    deleting = false
                }
            }
        }
        return oldState to null
    }

    /**
     * The uploaded image is not kept in state, so the caller must use the returned result.
     */
    suspend fun uploadAvatar(avatarPath: String): Result<UploadedImage> =
        repository.uploadAvatar(avatarPath)

    /**
     * Each collection makes one list request and emits its result, success or failure.
     */
    override fun requestData(): Flow<Result<List<DetectiveIdentity>>> = flow {
        emit(repository.list())
    }
}
