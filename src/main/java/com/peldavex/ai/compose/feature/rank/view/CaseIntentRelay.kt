/*
 * Adapts RankCaseViewModel into a plain function, so callers can pass RankIntent values straight
 * to its processIntent.
 */
package com.peldavex.ai.compose.feature.rank.view

import com.peldavex.ai.compose.feature.rank.viewModel.RankCaseViewModel
import contract.RankIntent

class CaseIntentRelay(
    private val receiver: RankCaseViewModel,
) : Function1<RankIntent, Unit> {
    override fun invoke(intent: RankIntent) {
        receiver.processIntent(intent)
    }
}
