/*
 * Presents a CaseDraft flow as a flow of its map lists. Collection is cold: every collect call
 * subscribes to the source again through MapsMapCollector.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import com.peldavex.ai.compose.feature.case.model.CaseDraft
import com.peldavex.ai.compose.feature.case.model.CaseMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MapsMapFlow(private val source: Flow<CaseDraft>) : Flow<List<CaseMap>> {

    override suspend fun collect(collector: FlowCollector<List<CaseMap>>) {
        source.collect(MapsMapCollector(collector))
    }
}
