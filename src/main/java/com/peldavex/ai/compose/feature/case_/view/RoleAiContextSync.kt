/*
 * Copies the draft store's current AI context into the role-setup view model, reading the value
 * once, so later changes need another call.
 */
package com.peldavex.ai.compose.feature.case_.view

import com.peldavex.ai.compose.feature.case_.viewmodel.CaseDraftStore
import com.peldavex.ai.compose.feature.case_.viewmodel.RoleSetupViewModel

internal fun syncRoleAiContext(
    roleSetupViewModel: RoleSetupViewModel,
    caseCreateStore: CaseDraftStore
) = roleSetupViewModel.setAiContext(caseCreateStore.aiContext.value)
