/*
 * Publishes the record ids of a page's items to shared state, but only for the page that is the
 * selected tab.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.peldavex.ai.compose.feature.case_.model.MyCaseItem
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseUiState

fun syncCurrentIds(
    pageIndex: Int,
    uiState: CaseUiState,
    items: State<List<MyCaseItem>>,
    currentIds: MutableState<List<String>>
) {
    // Other pages leave currentIds untouched, so only the selected page sets it.
    if (pageIndex == uiState.selectedTab) {
        currentIds.value = items.value.map { it.recordId }
    }
}
