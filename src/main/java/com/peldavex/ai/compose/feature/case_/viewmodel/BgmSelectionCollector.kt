/*
 * Forwards each emitted BGM track into the view model as a ChangeBgm action, so a chosen track is
 * handled as an ordinary intent.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import com.peldavex.ai.compose.feature.case.model.BgmTrack
import kotlinx.coroutines.flow.FlowCollector
import ai.feature.mvi.CaseCreateAction

class BgmSelectionCollector(private val viewModel: CreateCaseViewModel) : FlowCollector<BgmTrack> {
    override suspend fun emit(value: BgmTrack) {
        viewModel.handleIntent(CaseCreateAction.ChangeBgm(value))
    }
}
