package com.peldavex.ai.compose.feature.case_.viewmodel

import com.peldavex.ai.compose.core.base.viewmodel.UiStateViewModel
import com.peldavex.ai.compose.feature.case_.start.repository.StartPlayRepository
import kotlinx.coroutines.flow.flow

/**
 * Unit state and intent: reduce returns the old state and no effect.
 */
class CaseReportViewModel(
    private val repository: StartPlayRepository,
    private val closeCaseInfo: CloseCaseInfo,
    private val saveId: String,
) : UiStateViewModel<Unit, Unit>(Unit) {

    init {

        startCollecting()
    }

    override fun reduce(oldState: Unit, intent: Unit): Pair<Unit, Nothing?> {
        return Pair(oldState, null)
    }

    override fun requestApiFlow() = flow<Any?> {
    }


}
