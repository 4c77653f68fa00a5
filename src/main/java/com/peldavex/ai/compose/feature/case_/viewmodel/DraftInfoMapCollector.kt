/*
 * Converts each received view state with toDraftInfo and passes the result on to the downstream
 * collector, one emission in and one out, in order.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import com.peldavex.ai.compose.feature.case.model.CaseDraftInfo
import kotlinx.coroutines.flow.FlowCollector
import ai.feature.mvi.CaseEditUiState as CaseCreateViewState

class DraftInfoMapCollector(private val downstream: FlowCollector<CaseDraftInfo>) : FlowCollector<CaseCreateViewState> {
    override suspend fun emit(value: CaseCreateViewState) {
        downstream.emit(value.toDraftInfo())
    }
}
