package com.peldavex.ai.compose.feature.mine.viewModel

import com.peldavex.ai.compose.core.base.viewmodel.UiStateViewModel
import com.peldavex.ai.compose.feature.mine.repository.MessageRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Shell screen model: it keeps no state and loads nothing.
 */
class MessageDetailViewModel(
    private val repository: MessageRepository,
    private val messageId: String
) : UiStateViewModel<Unit, Unit>(Unit) {

    init {
        startCollecting()
    }

    /**
     * Emits no values and completes at once.
     */
    override fun requestApiFlow(): Flow<Unit> =
        flow {
        }

    override fun reduce(oldState: Unit, intent: Unit): Pair<Unit, Unit?> {
        return oldState to null
    }


}
