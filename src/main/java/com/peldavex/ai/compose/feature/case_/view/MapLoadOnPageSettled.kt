/*
 * Requests the map load at most once per view model, the first time the pager is found on page 2.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.pager.PagerState
import ai.feature.mvi.CaseContentStatus
import ai.feature.mvi.CaseMapAction
import com.peldavex.ai.compose.feature.case_.viewmodel.MapSetupViewModel

internal fun loadMapsOnPageSettled(
    pagerState: PagerState,
    mapSetupViewModel: MapSetupViewModel
) {
    if (pagerState.currentPage != 2) return
    val key = mapSetupViewModel.draftStore
    // Only trigger the map load once per view model
    if (mapSetupViewModel.mapsLoadRequested) return
    // The flag is set before the content check, so an attempt skipped below is not retried.
    mapSetupViewModel.mapsLoadRequested = true
    val ui = mapSetupViewModel.uiState.value
    if (ui.stage == CaseContentStatus.CONTENT) return
    // Loads for a case with no id and a blank name, or for a draft that already has maps; an
    // existing case with no maps loads nothing.
    if ((key.caseId.value == null && key.draft.name.isBlank()) || key.draft.maps.isNotEmpty()) {
        mapSetupViewModel.handleIntent(CaseMapAction.Load)
    }
}
