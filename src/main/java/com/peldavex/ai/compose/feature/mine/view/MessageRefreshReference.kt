/*
 * Function reference that refreshes one message tab of a MessageViewModel: it reads that tab's
 * state flow, marks it refreshing and asks the view model to load page 1 for that type.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.feature.mine.model.MessageType
import com.peldavex.ai.compose.feature.mine.viewModel.MessageViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class MessageRefreshReference(
    receiver: Any?,
) : FunctionReferenceImpl(
        1,
        receiver,
        MessageViewModel::class.java,
        "onRefresh",
        "onRefresh(Lcom/peldavex/ai/compose/feature/mine/model/MessageType;)V",
        0,
    ),
    (MessageType) -> Unit {
    override fun invoke(type: MessageType) {
        val viewModel = receiver as MessageViewModel
        val state = viewModel.tabStateFlow(type).value
        // A refresh already running for this tab is not started again
        if (state.isRefreshing) {
            return
        }
        // Setting the flag before loadMessages means a second call during the load hits the early
        // return above instead of starting a duplicate request.
        viewModel.tabStateFlow(type).value = state.copy(isRefreshing = true)
        viewModel.loadMessages(type, 1, false)
    }
}
