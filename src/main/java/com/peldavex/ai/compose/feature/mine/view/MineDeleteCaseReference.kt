/*
 * A function value that takes a String and passes it unchanged to MineViewModel.deleteCase on
 * every call.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.feature.mine.viewModel.MineViewModel

class MineDeleteCaseReference(private val receiver: MineViewModel) : (String) -> Unit {
    override fun invoke(p0: String) {
        receiver.deleteCase(p0)
    }
}
