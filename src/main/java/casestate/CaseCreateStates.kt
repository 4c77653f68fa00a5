package casestate

import ai.feature.mvi.CaseEditUiState
import ai.feature.mvi.CaseRoleUiState
import ai.feature.mvi.RoleValidator
import com.peldavex.ai.compose.feature.case.model.CaseRole
import com.peldavex.ai.compose.feature.case.model.RoleGate

// The creation flow's names for the three steps' states and intents (the screens' contracts in ai.feature.mvi).
typealias CaseInfoUiState = CaseEditUiState
typealias RoleSetupUiState = CaseRoleUiState

/** [RoleValidator.validateRoles] over the chosen voices: a role has a voice when its id is a key of [sounds]. */
fun validateRoles(roles: List<CaseRole>, sounds: () -> Map<Long, *>): RoleGate =
    RoleValidator.validateRoles(roles) { id -> sounds().containsKey(id) }

/** What the flow's save-draft dialog and same-name dialog send each step: save ([ready] = overwrite a same-name draft). */
sealed interface CreateCaseEvent {
    data class SetReady(val ready: Boolean) : CreateCaseEvent
}

sealed interface RoleSetupEvent {
    data class SetReady(val ready: Boolean) : RoleSetupEvent
}

sealed interface MapSetupEvent {
    data class SetReady(val ready: Boolean) : MapSetupEvent
}
