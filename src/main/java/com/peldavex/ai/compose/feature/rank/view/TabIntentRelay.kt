/*
 * Lets a plain (TabIntent) -> Unit callback forward each tab intent to
 * RankTabViewModel.processIntent.
 */
package com.peldavex.ai.compose.feature.rank.view

import com.peldavex.ai.compose.feature.rank.viewModel.RankTabViewModel
import contract.TabIntent

class TabIntentRelay(
    private val receiver: RankTabViewModel,
) : Function1<TabIntent, Unit> {
    override fun invoke(intent: TabIntent) {
        receiver.processIntent(intent)
    }
}
