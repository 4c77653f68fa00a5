/*
 * Clears the single filter whose current label equals the given string and writes the result back
 * to the tab view model's _uiState.
 */
package com.peldavex.ai.compose.feature.square.view

import com.peldavex.ai.compose.feature.square.contract.SquareContract
import com.peldavex.ai.compose.feature.square.viewModel.SquareTabViewModel

class RemoveFilterReference(private val receiver: SquareTabViewModel) : (String) -> Unit {
    override fun invoke(p0: String) {
        val stateFlow = receiver._uiState
        val state = stateFlow.value
        // Branches are tried in the order background, type, motive, difficulty. If two filters
        // share the label, only the first is reset. An unmatched string leaves the state
        // unchanged, and nothing is written.
        val newState: SquareContract.FilterState = when (p0) {
            state.background.label -> {
                state.copy(background = SquareContract.EMPTY_OPTION)
            }
            state.type.label -> {
                state.copy(type = SquareContract.EMPTY_OPTION)
            }
            state.motive.label -> {
                state.copy(motive = SquareContract.EMPTY_OPTION)
            }
            state.difficulty.label -> {
                state.copy(difficulty = SquareContract.EMPTY_OPTION)
            }
            else -> state
        }
        if (newState != state) {
            stateFlow.value = newState
        }
    }
}
