/*
 * Resets every filter at once by replacing the tab view model's _uiState with a
 * default-constructed FilterState, whatever it held before.
 */
package com.peldavex.ai.compose.feature.square.view

import com.peldavex.ai.compose.feature.square.contract.SquareContract
import com.peldavex.ai.compose.feature.square.viewModel.SquareTabViewModel

class ResetFiltersReference(private val receiver: SquareTabViewModel) : () -> Unit {
    override fun invoke() {
        val stateFlow = receiver._uiState
        val type = SquareContract.FilterState()
        stateFlow.value = type
    }
}
