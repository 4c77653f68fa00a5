/*
 * Shared loader for a rank list: subclasses supply requestBoard, and each accepted Init, Retry or
 * Refresh intent runs it once in viewModelScope and writes the result through setState. Both
 * result branches clear loadStarted, and failures also post a ShowError effect.
 */
package com.peldavex.ai.compose.feature.rank.viewModel

import androidx.lifecycle.viewModelScope
import com.peldavex.ai.compose.core.base.viewmodel.BaseMviViewModel
import com.peldavex.ai.compose.feature.rank.model.RankBoard
import contract.RankEffect
import contract.RankIntent
import contract.RankListState
import kotlinx.coroutines.launch
import app.state3.LoadStatus

abstract class RankListViewModel : BaseMviViewModel<RankListState, RankIntent, RankEffect>(
    initialState = RankListState(),
) {

    /**
     * Its Result decides whether the success or the failure branch of a load runs.
     */
    protected abstract suspend fun requestBoard(): Result<RankBoard>

    // Set while a board request is running; further load intents are ignored meanwhile.
    private var loadStarted = false

    override fun reduce(oldState: RankListState, intent: RankIntent): Pair<RankListState, RankEffect?> =
        when (intent) {
            RankIntent.Init,
            RankIntent.Retry,
            -> {
                // A second Init or Retry during a fetch leaves the state as it is and emits
                // nothing.
                if (loadStarted) {
                    oldState to null
                } else {
                    loadStarted = true
                    viewModelScope.launch {
                        requestBoard()
                            .onSuccess { board ->
                                loadStarted = false
                                // Copy keeps the other fields; a board with zero entries shows
                                // Empty, and any entries show Content together with myRank.
                                setState(state.value.copy(status = if (board.entries.isEmpty()) LoadStatus.Empty else LoadStatus.Content, loading = false, entries = board.entries, myRank = board.myRank))
                            }
                            .onFailure { error ->
                                loadStarted = false
                                // Error appears only when nothing was loaded before; with, say, 20
                                // entries already shown, the status stays Content and the old list
                                // remains.
                                setState(state.value.copy(status = if (state.value.entries.isEmpty()) LoadStatus.Error else LoadStatus.Content, loading = false))
                                postEffect(RankEffect.ShowError(error.message ?: "榜单加载失败，请稍后重试"))
                            }
                    }
                    // Returned at once while the fetch runs, so the status reads Idle until a
                    // result arrives.
                    oldState.copy(status = LoadStatus.Idle, loading = false) to null
                }
            }
            RankIntent.Refresh -> {
                if (loadStarted) {
                    oldState to null
                } else {
                    loadStarted = true
                    viewModelScope.launch {
                        requestBoard()
                            .onSuccess { board ->
                                loadStarted = false
                                // Builds a fresh state instead of copying, so any field not set
                                // here goes back to its RankListState default.
                                setState(RankListState(status = if (board.entries.isEmpty()) LoadStatus.Empty else LoadStatus.Content, entries = board.entries, myRank = board.myRank, loading = false))
                            }
                            .onFailure { error ->
                                loadStarted = false
                                setState(state.value.copy(status = if (state.value.entries.isEmpty()) LoadStatus.Error else LoadStatus.Content, loading = false))
                                postEffect(RankEffect.ShowError(error.message ?: "榜单加载失败，请稍后重试"))
                            }
                    }
                    // Raises only loading; the current status and entries stay visible during the
                    // refresh.
                    oldState.copy(loading = true) to null
                }
            }
        }
}
