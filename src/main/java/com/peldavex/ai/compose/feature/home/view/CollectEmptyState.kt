/*
 * Suspends while feeding each HomeViewModel effect to EmptyStateCollector until collection ends.
 */
package com.peldavex.ai.compose.feature.home.view

import com.peldavex.ai.compose.feature.home.viewmodel.HomeViewModel

internal suspend fun collectEmptyState(viewModel: HomeViewModel){
    viewModel.effect.collect(EmptyStateCollector)
}
