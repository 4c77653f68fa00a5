/*
 * Forwards the maps of each CaseDraft downstream and drops the rest of the draft. MapsMapFlow
 * collects through it.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import com.peldavex.ai.compose.feature.case.model.CaseDraft
import com.peldavex.ai.compose.feature.case.model.CaseMap
import kotlinx.coroutines.flow.FlowCollector

internal class MapsMapCollector(private val collector: FlowCollector<List<CaseMap>>) :
    FlowCollector<CaseDraft> {

    override suspend fun emit(value: CaseDraft) {
        collector.emit(value.maps)
    }
}
