/*
 * Two overloads that reload draft data from whichever view model the caller holds.
 */
package com.peldavex.ai.compose.feature.case_.view

import com.peldavex.ai.compose.feature.case_.viewmodel.CaseViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.DraftsViewModel

fun refreshDrafts(viewModel: CaseViewModel) {
    viewModel.refreshDraftsCount()
}

fun refreshDrafts(viewModel: DraftsViewModel) {
    viewModel.load(false)
}
