package com.peldavex.ai.compose.feature.mine.viewModel

import com.peldavex.ai.compose.core.base.viewmodel.UiStateViewModel
import com.peldavex.ai.compose.feature.mine.repository.DetectiveLevelRuleRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Shell screen model: it holds no state, loads nothing and handles every intent as a no-op.
 */
class DetectiveLevelRuleViewModel(
    private val repository: DetectiveLevelRuleRepository
) : UiStateViewModel<Unit, Unit, Unit, Unit>(Unit) {

    init {
        startCollecting()
    }

    /**
     * Emits no values and completes at once.
     */
    override fun requestData(): Flow<Result<Unit>> =
        flow {
        }

    override fun reduce(oldState: Unit, intent: Unit): Pair<Unit, Unit?> {
        return oldState to null
    }

}
