/*
 * Saves each map list it receives to the model's draftStore, which keeps the stored draft in step
 * with the maps.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import com.peldavex.ai.compose.feature.case.model.CaseMap
import kotlinx.coroutines.flow.FlowCollector

internal class MapListSyncCollector(private val model: MapSetupViewModel) :
    FlowCollector<List<CaseMap>> {

    override suspend fun emit(value: List<CaseMap>) {
        model.draftStore.saveMaps(value)
    }

}
