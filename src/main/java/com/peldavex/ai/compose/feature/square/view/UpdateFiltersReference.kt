/*
 * Replaces the tab view model's _uiState with a FilterState built from four options. It writes
 * even when the new state equals the old one.
 */
package com.peldavex.ai.compose.feature.square.view

import com.peldavex.ai.compose.feature.square.contract.SquareContract
import com.peldavex.ai.compose.feature.square.viewModel.SquareTabViewModel

class UpdateFiltersReference(private val receiver: SquareTabViewModel) : (SquareContract.FilterOption, SquareContract.FilterOption, SquareContract.FilterOption, SquareContract.FilterOption) -> Unit {
    override fun invoke(p0: SquareContract.FilterOption, p1: SquareContract.FilterOption, p2: SquareContract.FilterOption, p3: SquareContract.FilterOption) {
        val stateFlow = receiver._uiState
        // The arguments are passed positionally, so their order must match FilterState's
        // constructor.
        val type = SquareContract.FilterState(p0, p1, p2, p3)
        stateFlow.value = type
    }
}
