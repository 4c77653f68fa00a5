/*
 * Exposes MineViewModel.onLoadMore as a () -> Unit and forwards each invocation to it.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.feature.mine.viewModel.MineViewModel

class MineLoadMoreReference(private val receiver: MineViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onLoadMore()
    }
}
