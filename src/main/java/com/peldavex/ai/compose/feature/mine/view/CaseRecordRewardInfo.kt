/*
 * Holds a player's level progress and game tallies, keeping counts and success rate as
 * preformatted strings.
 */
package com.peldavex.ai.compose.feature.mine.view

data class CaseRecordRewardInfo(
    val level: Int,
    val levelName: String,
    val exp: Int,
    val nextExp: Int,
    val needExp: Int,
    val nextLevel: Int,
    val isMember: Boolean,
    val totalGames: String,
    val successCount: String,
    val failCount: String,
    val successRate: String
) {
    /** 是否会员（游玩记录页读这个名字）。 */
    val isVip: Boolean get() = isMember
}
