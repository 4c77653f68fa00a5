/*
 * Wraps MineViewModel.signIn as a no-argument callback, adding no logic of its own.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.feature.mine.viewModel.MineViewModel

class SignInFunction(
    private val viewModel: MineViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.signIn()
    }
}
