/*
 * Adapts BanListViewModel.onRefresh into a () -> Unit object; each invoke makes one onRefresh
 * call.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.feature.mine.viewModel.BanListViewModel

/**
 * 封禁列表刷新指令。
 */
class BanListRefreshFunction(
    private val receiver: BanListViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.onRefresh()
    }
}
