/*
 * Moves the tab view model's selection to the given tab. It writes _selectedIndex only when the
 * index changes and does no range check.
 */
package com.peldavex.ai.compose.feature.square.view

import com.peldavex.ai.compose.feature.square.viewModel.SquareTabViewModel

class SelectTabReference(private val receiver: SquareTabViewModel) : (Int) -> Unit {
    override fun invoke(p0: Int) {
        val stateFlow = receiver._selectedIndex
        val previous = stateFlow.value
        if (previous != p0) {
            stateFlow.value = p0
        }
    }
}
