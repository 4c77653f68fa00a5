/*
 * Publishes case report data with no state or intents of its own: reduce returns the Unit state
 * unchanged with no effect, and requestData re-emits whatever reportFlow() emits. Collection
 * starts from init, once, when the view model is built.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import com.peldavex.ai.compose.core.base.viewmodel.UiStateViewModel
import com.peldavex.ai.compose.feature.case.model.CaseReportData
import com.peldavex.ai.compose.feature.case_.start.repository.StartPlayRepository
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class CaseReportViewModel(
    internal val repository: StartPlayRepository,
    private val closeCaseInfo: CloseCaseInfo,
    private val saveId: String,
) : UiStateViewModel<Unit, Unit, Nothing, CaseReportData>(Unit) {

    init {

        startCollecting()
    }

    override fun reduce(oldState: Unit, intent: Unit): Pair<Unit, Nothing?> {
        return Pair(oldState, null)
    }

    override fun requestData() = flow {
        emitAll(reportFlow())
    }

    // The names the report flow reads the save id and the close-case info under.
    internal val currentSaveId: String get() = saveId
    /**
     * The close-case info is shared by reference, so later changes to that object are visible
     * here.
     */
    internal val closeCaseDetailInfo: CloseCaseInfo get() = closeCaseInfo


}
