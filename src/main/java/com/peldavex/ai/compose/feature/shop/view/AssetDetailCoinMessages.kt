/*
 * Suspends while routing every coin view model effect to AssetDetailMessageCollector.
 */
package com.peldavex.ai.compose.feature.shop.view

import com.peldavex.ai.compose.feature.shop.viewModel.CoinRecordsViewModel

internal suspend fun collectCoinMessages(coinViewModel: CoinRecordsViewModel) {
    coinViewModel.effect.collect(AssetDetailMessageCollector)
}
