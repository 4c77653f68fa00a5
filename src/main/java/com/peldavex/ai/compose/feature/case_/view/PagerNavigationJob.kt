/*
 * Feeds the role-setup view model's effects to a pager collector, suspending while the flow runs,
 * so map-setup requests move this pager.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.pager.PagerState
import com.peldavex.ai.compose.feature.case_.viewmodel.RoleSetupViewModel

internal suspend fun collectPagerNavigation(
    roleSetupViewModel: RoleSetupViewModel,
    pagerState: PagerState
) {
    roleSetupViewModel.effect.collect(PagerNavigationCollector(pagerState))
}
