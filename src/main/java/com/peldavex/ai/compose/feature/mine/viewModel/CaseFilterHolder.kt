package com.peldavex.ai.compose.feature.mine.viewModel

import com.peldavex.ai.compose.feature.mine.model.CaseDifficulty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 探案记录的难度筛选，各 tab 共用（CaseFilterHolder.java 是它的编译形式）。从 CaseDifficulty.ALL 开始；
 * 写 [difficultyState]，读 [difficulty]。
 */
class CaseFilterHolder {
    val difficultyState = MutableStateFlow(CaseDifficulty.ALL)

    val difficulty: StateFlow<CaseDifficulty> = difficultyState.asStateFlow()

    /** [difficulty] under the name the record view model reads it by. */
    val difficultyFlow: StateFlow<CaseDifficulty> get() = difficulty

    /** 游玩记录页选中的难度；各 tab 的记录随之重新加载。 */
    fun selectDifficulty(value: CaseDifficulty) {
        difficultyState.value = value
    }
}
