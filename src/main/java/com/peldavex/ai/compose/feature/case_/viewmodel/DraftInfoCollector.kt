/*
 * Stores each emitted draft info by passing it to setDraftInfo on the view model's draft store.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import com.peldavex.ai.compose.feature.case.model.CaseDraftInfo
import kotlinx.coroutines.flow.FlowCollector

class DraftInfoCollector(private val viewModel: CreateCaseViewModel) : FlowCollector<CaseDraftInfo> {
    override suspend fun emit(value: CaseDraftInfo) {
        viewModel.draftStore.setDraftInfo(value)
    }
}
