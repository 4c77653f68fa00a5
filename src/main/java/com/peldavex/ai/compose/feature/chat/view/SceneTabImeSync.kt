/*
 * Collapses the expanded map in the view model when the keyboard becomes active, and otherwise
 * leaves it unchanged.
 */
package com.peldavex.ai.compose.feature.chat.view

import androidx.compose.runtime.State
import com.peldavex.ai.compose.feature.chat.viewmodel.InvestigateViewModel

internal fun syncImeMapState(
    isImeActive: Boolean,
    vm: InvestigateViewModel,
    mapExpanded: State<Boolean>,
) {
    if (isImeActive && mapExpanded.value) {
        vm.mapExpandedState.value = false
    }
}
