/*
 * Adapts BanListViewModel.onLoadMore into a () -> Unit object; each invoke makes one onLoadMore
 * call.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.feature.mine.viewModel.BanListViewModel

/**
 * 封禁列表加载更多指令。
 */
class BanListLoadMoreFunction(
    private val receiver: BanListViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.onLoadMore()
    }
}
