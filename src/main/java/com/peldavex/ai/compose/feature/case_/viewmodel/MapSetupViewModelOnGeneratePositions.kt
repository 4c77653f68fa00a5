/*
 * Asks the AI repository for new marker positions and appends them to the map with the matching
 * id. The state is read again after the request finishes, so changes made while it ran are kept.
 * Every path, whether success, empty result or failure, sets isGeneratingPositions back to false.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import com.peldavex.ai.compose.feature.case.model.CaseAiContext
import com.peldavex.ai.compose.feature.case.model.CaseMap
import com.peldavex.ai.compose.feature.case.model.CaseRole
import com.peldavex.ai.compose.feature.case.model.MapMarker
import ai.feature.mvi.UiState2 as MapSetupUiState
import ai.feature.mvi.SubmitEffect

internal suspend fun MapSetupViewModel.onGeneratePositions(
    context: CaseAiContext,
    roles: List<CaseRole>,
    currentState: MapSetupUiState,
    map: CaseMap,
    count: Int,
    occupied: List<Pair<Float, Float>>,
) {
    val result = caseAiRepository.generatePositions(
        context = context,
        roles = roles,
        maps = currentState.maps,
        mapName = map.name,
        num = count,
        existingMarkers = map.markers,
    )
    result.onSuccess { generated ->
        val latest = mutableState.value
        // The map is looked up again by id because it may have been removed while the request ran.
        // If it is gone, the generated markers are dropped.
        val position = latest.maps.firstOrNull { it.id == map.id }
        if (position == null || generated.isEmpty()) {
            setState(latest.copy(isGeneratingPositions = false))
            if (generated.isEmpty()) {
                postEffect(SubmitEffect.ShowToast("未生成标点，请稍后重试"))
            }
            return
        }

        // New ids continue after the map's highest marker id. For example, a highest id of 7 and
        // three results give 8, 9 and 10. A map with no markers starts at 1.
        val maxId = position.markers.maxOfOrNull { it.id } ?: 0L
        // Only one start point is allowed across all maps.
        val hasStartPoint = latest.maps.any { candidate -> candidate.markers.any { it.isStartPoint } }
        // A generated marker keeps its start-point flag only if no marker on any map has one yet.
        val next = generated.mapIndexed { index, item ->
            item.copy(
                id = maxId + index + 1,
                isStartPoint = item.isStartPoint && !hasStartPoint,
            )
        }
        val updatedMaps = latest.maps.map { candidate ->
            if (candidate.id == map.id) candidate.copy(markers = candidate.markers + next) else candidate
        }
        setState(latest.copy(maps = updatedMaps, isGeneratingPositions = false))
    }.onFailure { throwable ->
        setState(mutableState.value.copy(isGeneratingPositions = false))
        postEffect(SubmitEffect.ShowToast(throwable.message ?: "标点生成失败"))
    }
}
