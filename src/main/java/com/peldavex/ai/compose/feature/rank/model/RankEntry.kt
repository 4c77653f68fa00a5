/*
 * One leaderboard row for a player or a case cover; imageUrl and statValues simply return
 * avatarUrl and metrics unchanged.
 */
package com.peldavex.ai.compose.feature.rank.model

data class RankEntry(
    val rank: Int,
    val id: String,
    val name: String,
    val avatarUrl: String,
    val isCaseCover: Boolean = false,
    val level: Int = 0,
    val levelName: String = "",
    val metrics: List<String>,
) {
    /** 榜单卡片上的图片（头像或案件封面）。 */
    val imageUrl: String get() = avatarUrl

    /** 卡片上按列展示的指标值。 */
    val statValues: List<String> get() = metrics
}
