/*
 * Collects the map-setup view model's submit effects with a navigation collector bound to the
 * given draft store, suspending while the flow runs.
 */
package com.peldavex.ai.compose.feature.case_.view

import com.peldavex.ai.compose.feature.case_.viewmodel.CaseDraftStore
import com.peldavex.ai.compose.feature.case_.viewmodel.MapSetupViewModel

internal suspend fun collectNavigationEvents(
    mapSetupViewModel: MapSetupViewModel,
    caseCreateStore: CaseDraftStore
) {
    mapSetupViewModel.effect.collect(
        NavigationEventCollector(caseDraftStore = caseCreateStore)
    )
}
