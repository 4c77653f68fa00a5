/*
 * Adapts SquareViewModel.onLoadMore into a no-argument function value used as a callback.
 */
package com.peldavex.ai.compose.feature.square.view

import com.peldavex.ai.compose.feature.square.viewModel.SquareViewModel

class OnLoadMoreReference(private val receiver: SquareViewModel) : () -> Unit {
    override fun invoke() {
        receiver.onLoadMore()
    }
}
