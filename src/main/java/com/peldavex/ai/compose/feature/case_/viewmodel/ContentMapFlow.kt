/*
 * Presents a UiState2 flow as a flow of map lists. Every collect call collects the source again
 * through a new ContentMapCollector.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import ai.feature.mvi.UiState2
import com.peldavex.ai.compose.feature.case.model.CaseMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ContentMapFlow(private val source: Flow<UiState2>) : Flow<List<CaseMap>> {

    override suspend fun collect(collector: FlowCollector<List<CaseMap>>) {
        source.collect(ContentMapCollector(collector))
    }

}
