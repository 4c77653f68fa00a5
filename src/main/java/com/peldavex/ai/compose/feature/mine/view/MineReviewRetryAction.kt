/*
 * Lets a no-argument callback trigger retryRequest on the given MineReviewViewModel.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.feature.mine.viewModel.MineReviewViewModel

class MineReviewRetryAction(private val receiver: MineReviewViewModel) : () -> Unit {
    override fun invoke() {
        receiver.retryRequest()
    }
}
