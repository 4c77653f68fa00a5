/*
 * Leaderboard snapshot: its listed entries and the viewer's own entry, null if absent.
 */
package com.peldavex.ai.compose.feature.rank.model

data class RankBoard(
    val entries: List<RankEntry> = emptyList(),
    val myRank: RankEntry? = null
)
