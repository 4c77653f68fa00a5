/*
 * Adapts RankCreatorViewModel into a plain function, so callers can pass RankIntent values
 * straight to its processIntent.
 */
package com.peldavex.ai.compose.feature.rank.view

import com.peldavex.ai.compose.feature.rank.viewModel.RankCreatorViewModel
import contract.RankIntent

class CreatorIntentRelay(
    private val receiver: RankCreatorViewModel,
) : Function1<RankIntent, Unit> {
    override fun invoke(intent: RankIntent) {
        receiver.processIntent(intent)
    }
}
