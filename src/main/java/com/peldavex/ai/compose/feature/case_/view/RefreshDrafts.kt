package com.peldavex.ai.compose.feature.case_.view

import com.peldavex.ai.compose.feature.case_.viewmodel.CaseViewModel

/**
 * Delegates to the view model; no state is kept here.
 */
fun refreshDrafts(viewModel: CaseViewModel) {
    viewModel.refreshDraftsCount()
}
