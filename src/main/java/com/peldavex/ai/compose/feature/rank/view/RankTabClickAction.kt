/*
 * Turns a clicked RankEntry into an onTabSelected call, pairing the entry with a tab chosen by
 * kind.
 */
package com.peldavex.ai.compose.feature.rank.view

import com.peldavex.ai.compose.feature.rank.model.RankEntry
import com.peldavex.ai.compose.feature.rank.model.RankTab

class RankTabClickAction(
    private val onTabSelected: (RankTab, RankEntry) -> Unit,
    private val kind: Int,
) : Function1<RankEntry, Unit> {
    override fun invoke(entry: RankEntry) {
        // Only kind 0 maps to CASE; every other value, negative ones included, maps to PLAYER.
        when (kind) {
            0 -> onTabSelected(RankTab.CASE, entry)
            else -> onTabSelected(RankTab.PLAYER, entry)
        }
    }
}
