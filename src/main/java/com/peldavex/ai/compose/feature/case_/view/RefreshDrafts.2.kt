package com.peldavex.ai.compose.feature.case_.view

import com.peldavex.ai.compose.feature.case_.viewmodel.DraftsViewModel

/**
 * Always calls load with false.
 */
fun refreshDrafts(viewModel: DraftsViewModel) {
    viewModel.load(false)
}
