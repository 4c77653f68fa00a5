/*
 * Wraps MessageDetailViewModel.retryRequest as a no-argument callback, adding no logic of its own.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.feature.mine.viewModel.MessageDetailViewModel

class RetryRequestFunction(
    private val viewModel: MessageDetailViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.retryRequest()
    }
}
