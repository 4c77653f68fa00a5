/*
 * Intents for the case list: entering, leaving or cancelling edit mode, switching tabs, and
 * toggling or selecting all records.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

sealed interface CaseIntent {
    data class EnterEditMode(val initialId: String? = null) : CaseIntent
    object ExitEditMode : CaseIntent
    object CancelEditMode : CaseIntent
    data class SelectTab(val tabIndex: Int) : CaseIntent
    data class ToggleSelect(val recordId: String) : CaseIntent
    data class SelectAll(val recordIds: List<String>) : CaseIntent
}
