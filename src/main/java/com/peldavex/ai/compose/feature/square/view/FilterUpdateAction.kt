/*
 * Wraps a four-option filter callback so that applying filters also clears the visible flag.
 * visible is set to false before the wrapped action runs, so the flag is already cleared even if
 * the action throws.
 */
package com.peldavex.ai.compose.feature.square.view

import androidx.compose.runtime.MutableState
import com.peldavex.ai.compose.feature.square.contract.SquareContract

class FilterUpdateAction(
    private val action: (SquareContract.FilterOption, SquareContract.FilterOption, SquareContract.FilterOption, SquareContract.FilterOption) -> Unit,
    private val visible: MutableState<Boolean>
) : (SquareContract.FilterOption, SquareContract.FilterOption, SquareContract.FilterOption, SquareContract.FilterOption) -> Unit {
    override fun invoke(
        background: SquareContract.FilterOption,
        type: SquareContract.FilterOption,
        motive: SquareContract.FilterOption,
        difficulty: SquareContract.FilterOption
    ) {
        visible.value = false
        action(background, type, motive, difficulty)
    }
}
