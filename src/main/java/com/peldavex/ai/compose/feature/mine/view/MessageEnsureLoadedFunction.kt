/*
 * Starts loading page 1 of a message type only while that type is absent from pendingIds; the type
 * is added before loadPage runs, so repeat calls return early.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.feature.mine.model.MessageType
import com.peldavex.ai.compose.feature.mine.viewModel.MessageViewModel

class MessageEnsureLoadedFunction(
    private val viewModel: MessageViewModel
) : (MessageType) -> Unit {
    override fun invoke(type: MessageType) {
        if (viewModel.pendingIds.contains(type)) {
            return
        }
        viewModel.pendingIds.add(type)
        viewModel.loadPage(type, 1, false)
    }
}
