/*
 * Serves as a (CaseDifficulty) -> Unit selection callback that writes each chosen difficulty
 * straight into the holder's difficultyState, replacing the previous value.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.feature.mine.model.CaseDifficulty
import com.peldavex.ai.compose.feature.mine.viewModel.CaseFilterHolder

/**
 * 难度选择处理。
 */
class DifficultySelectorFunction(
    private val receiver: CaseFilterHolder,
) : (CaseDifficulty) -> Unit {
    override fun invoke(item: CaseDifficulty) {
        receiver.difficultyState.value = item
    }
}
