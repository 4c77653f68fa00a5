/*
 * Adapts CreatorViewModel.retryRequest to a () -> Unit; each invoke forwards once to the receiver
 * held since construction.
 */
package com.peldavex.ai.compose.feature.creator.view

import com.peldavex.ai.compose.feature.creator.viewModel.CreatorViewModel

internal class RetryRequestReference(receiver: CreatorViewModel) : () -> Unit {
    override fun invoke() = invokeRetryRequest()
    private val receiver: CreatorViewModel
    private fun invokeRetryRequest() = receiver.retryRequest()
    init { this.receiver = receiver }
}
