/*
 * A cold flow that maps every upstream view state to draft info: each collect subscribes to
 * upstream anew and wraps the downstream collector in DraftInfoMapCollector.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import com.peldavex.ai.compose.feature.case.model.CaseDraftInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ai.feature.mvi.CaseEditUiState as CaseCreateViewState

class DraftInfoFlow(private val upstream: Flow<CaseCreateViewState>) : Flow<CaseDraftInfo> {
    override suspend fun collect(collector: FlowCollector<CaseDraftInfo>) {
        upstream.collect(DraftInfoMapCollector(collector))
    }
}
