/*
 * Adapts CreatorViewModel.onLoadMore to a () -> Unit; each invoke forwards once to the receiver
 * held since construction.
 */
package com.peldavex.ai.compose.feature.creator.view

import com.peldavex.ai.compose.feature.creator.viewModel.CreatorViewModel

private class OnLoadMoreReference2(receiver: CreatorViewModel) : () -> Unit {
    override fun invoke() = invokeOnLoadMore()
    private val receiver: CreatorViewModel
    private fun invokeOnLoadMore() = receiver.onLoadMore()
    init { this.receiver = receiver }
}
