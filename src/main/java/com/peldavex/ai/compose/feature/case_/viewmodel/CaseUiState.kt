/*
 * State for the case list: tab, draft count, edit mode, selected ids.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

data class CaseUiState(
    val selectedTab: Int = 0,
    val draftsCount: Int = 0,
    val isEditMode: Boolean = false,
    val selectedIds: Set<String> = emptySet()
)
