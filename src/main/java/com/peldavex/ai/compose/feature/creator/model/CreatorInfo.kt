/*
 * Holds a creator's profile for display, with counts kept as preformatted strings. Getters derive
 * the rank badge from level via RankLevels and alias the stat fields under the names the rank card
 * reads.
 */
package com.peldavex.ai.compose.feature.creator.model

import com.peldavex.ai.compose.feature.rank.model.RankLevels

/**
 * 创作者信息数据模型
 */
data class CreatorInfo(
    val id: String = "",
    val name: String = "",
    val avatarUrl: String = "",
    val isMember: Boolean = false,
    val isFollowed: Boolean = false,
    val isBlocked: Boolean = false,
    val bio: String = "",
    val followCount: String = "0",
    val fansCount: String = "0",
    val caseCount: String = "0",
    val level: Int = 0,
    val levelName: String = "",
    val totalGames: String = "0",
    val successSolve: String = "0",
    val failsRate: String = "0%",
    val successRate: String = "0%",
) {
    val rankLevel: Int
        get() = RankLevels.getLevelBadge(level)

    /**
     * Text that is not a plain integer, such as "" or "1.2k", gives 0 instead of throwing.
     */
    val caseCountValue: Int
        get() = caseCount.toIntOrNull() ?: 0

    /** 段位卡片读取的名字：徽章（即 [rankLevel]）、总场次、成功破案、破案失败率。 */
    val points: Int
        get() = rankLevel
    val totalCount: String
        get() = totalGames
    val solvedCount: String
        get() = successSolve
    val failRate: String
        get() = failsRate
}
