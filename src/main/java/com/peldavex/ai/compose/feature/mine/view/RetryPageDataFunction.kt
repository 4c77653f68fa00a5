/*
 * Calls loadPageData and then reset on MineViewModel, in that order, as one no-argument callback.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.feature.mine.viewModel.MineViewModel

class RetryPageDataFunction(
    private val viewModel: MineViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.loadPageData()
        viewModel.reset()
    }
}
