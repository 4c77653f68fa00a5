/*
 * Forwards page indices from a flow to onTabSelect only when they differ from the selected tab, so
 * reselecting the same page triggers nothing.
 */
package com.peldavex.ai.compose.feature.case_.view

import com.peldavex.ai.compose.feature.case_.viewmodel.CaseUiState
import kotlinx.coroutines.flow.FlowCollector

class TabIndexCollector(
    private val uiState: CaseUiState,
    private val onTabSelect: (Int) -> Unit
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (uiState.selectedTab != value) {
            onTabSelect(value)
        }
    }
}
