/*
 * Holds the selected rank tab index, clamping the starting index into RankTab's range and
 * replacing the whole state on each SelectTab intent.
 */
package com.peldavex.ai.compose.feature.rank.viewModel

import com.peldavex.ai.compose.core.base.viewmodel.BaseMviViewModel
import com.peldavex.ai.compose.feature.rank.model.RankTab
import contract.RankEffect
import contract.TabIntent
import contract.TabState

/**
 * An initialTab past the last tab becomes the last index, and a negative one becomes 0.
 */
class RankTabViewModel(initialTab: Int = 0) : BaseMviViewModel<TabState, TabIntent, RankEffect>(
    initialState = TabState(initialTab.coerceIn(0, RankTab.entries.lastIndex)),
) {

    /**
     * SelectTab indexes are stored as given, without that clamp, and no effect is emitted.
     */
    override fun reduce(oldState: TabState, intent: TabIntent): Pair<TabState, RankEffect?> = when (intent) {
        is TabIntent.SelectTab -> TabState(intent.index) to null
    }
}
