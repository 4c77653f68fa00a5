/*
 * Loads the next page of one message type in append mode, but only when that type is idle and has
 * more data.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.feature.mine.model.MessageType
import com.peldavex.ai.compose.feature.mine.viewModel.MessageViewModel

class MessageLoadMoreAction(
    private val viewModel: MessageViewModel,
) : (MessageType) -> Unit {

    override fun invoke(type: MessageType) {
        val state = viewModel.getStateFlow(type).value
        if (!state.isLoading && !state.isLoadingMore && state.hasMoreData) {
            // Set first so further calls fail the check above; currentPage 2 requests page 3.
            viewModel.getStateFlow(type).value = state.copy(isLoadingMore = true)
            viewModel.loadPage(type, state.currentPage + 1, append = true)
        }
    }
}
