/*
 * Suspends while routing every VIP view model effect to AssetDetailVipMessageCollector for toasts.
 */
package com.peldavex.ai.compose.feature.shop.view

import com.peldavex.ai.compose.feature.shop.viewModel.VipRecordsViewModel

internal suspend fun collectVipMessages(vipViewModel: VipRecordsViewModel) {
    vipViewModel.effect.collect(AssetDetailVipMessageCollector)
}
