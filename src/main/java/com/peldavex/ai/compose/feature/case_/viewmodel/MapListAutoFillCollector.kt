/*
 * Seeds the view model's maps from restored draft maps at most once, using the hasInitialMaps flag
 * as a guard.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import com.peldavex.ai.compose.feature.case.model.CaseMap
import kotlinx.coroutines.flow.FlowCollector

/** 草稿地图恢复后：仅在当前没有地图时预填一次 */
internal class MapListAutoFillCollector(private val model: MapSetupViewModel) :
    FlowCollector<List<CaseMap>> {

    override suspend fun emit(value: List<CaseMap>) {
        // Empty lists are skipped, and maps that are already in state are never overwritten.
        if (value.isNotEmpty() && !model.hasInitialMaps && model.mutableState.value.maps.isEmpty()) {
            // The flag is set first, so every later emission is ignored.
            model.hasInitialMaps = true
            model.setState(MapSetupViewModel.withMaps(model, model.mutableState.value, value))
        }
    }
}
