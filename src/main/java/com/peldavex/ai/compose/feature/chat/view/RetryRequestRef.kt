/*
 * Wraps the view model as a callback that reloads history from scratch.
 */
package com.peldavex.ai.compose.feature.chat.view

import com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel
import com.peldavex.ai.compose.feature.chat.viewmodel.PagedState

/**
 * 函数引用适配器：InterrogateViewModel.retryRequest。
 * 清空已记录的 id，重置分页状态后重新加载。
 */
class RetryRequestRef(
    private val viewModel: InterrogateViewModel,
) : () -> Unit {
    override fun invoke() {
        // Ids and paging are reset before loadHistory, so the reload starts from an empty state.
        viewModel.historyRecordIds.clear()
        viewModel.chatStateMutable.value = PagedState()
        viewModel.loadHistory()
    }
}
