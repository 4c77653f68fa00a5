/*
 * Adapts a collector of map lists so that it can receive UiState2 values. It forwards only the
 * maps field of each state.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import ai.feature.mvi.UiState2
import com.peldavex.ai.compose.feature.case.model.CaseMap
import kotlinx.coroutines.flow.FlowCollector

internal class ContentMapCollector(private val collector: FlowCollector<List<CaseMap>>) :
    FlowCollector<UiState2> {
    override suspend fun emit(value: UiState2) {
        collector.emit(value.maps)
    }
}
