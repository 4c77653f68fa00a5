/*
 * Retries page 1 of a message type: it copies that type's state with uiState set to
 * LoadStatus.Idle, keeping its other fields, writes it back, and then calls loadPage.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.feature.mine.model.MessageType
import com.peldavex.ai.compose.feature.mine.viewModel.MessageViewModel
import app.state3.LoadStatus

class MessageRetryFunction(
    private val viewModel: MessageViewModel
) : (MessageType) -> Unit {
    override fun invoke(type: MessageType) {
        val stateFlow = viewModel.getStateFlow(type)
        val currentState = viewModel.getStateFlow(type).value

        stateFlow.value = currentState.copy(uiState = LoadStatus.Idle)

        viewModel.loadPage(type, 1, false)
    }
}
