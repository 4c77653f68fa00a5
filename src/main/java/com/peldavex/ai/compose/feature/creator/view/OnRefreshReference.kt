/*
 * Adapts CreatorViewModel.onRefresh to a () -> Unit; each invoke forwards once to the receiver
 * held since construction.
 */
package com.peldavex.ai.compose.feature.creator.view

import com.peldavex.ai.compose.feature.creator.viewModel.CreatorViewModel

private class OnRefreshReference2(receiver: CreatorViewModel) : () -> Unit {
    override fun invoke() = invokeOnRefresh()
    private val receiver: CreatorViewModel
    private fun invokeOnRefresh() = receiver.onRefresh()
    init { this.receiver = receiver }
}
