/*
 * Maps a detective level to its badge drawable and its title. Both accept only levels
 * 1..MAX_LEVEL, but they handle levels outside that range differently.
 */
package com.peldavex.ai.compose.feature.rank.model

import app.resources.DrawableIds

object RankLevels {

    /**
     * Upper bound for badge clamping and for the title range check; names holds exactly this many
     * titles.
     */
    const val MAX_LEVEL = 10

    private val names = listOf(
        "见习侦探",
        "初级侦探",
        "中级侦探",
        "高级侦探",
        "资深侦探",
        "精英侦探",
        "王牌侦探",
        "宗师侦探",
        "传奇侦探",
        "殿堂神探"
    )

    /** 等级角标；资源名为 my_badge1_img … my_badge10_img，等级先限制在 1..MAX_LEVEL。 */
    fun getLevelBadge(level: Int): Int = when (level.coerceIn(1, MAX_LEVEL)) {
        1 -> DrawableIds.my_badge1_img
        2 -> DrawableIds.my_badge2_img
        3 -> DrawableIds.my_badge3_img
        4 -> DrawableIds.my_badge4_img
        5 -> DrawableIds.my_badge5_img
        6 -> DrawableIds.my_badge6_img
        7 -> DrawableIds.my_badge7_img
        8 -> DrawableIds.my_badge8_img
        9 -> DrawableIds.my_badge9_img
        else -> DrawableIds.my_badge10_img
    }

    /**
     * Out-of-range levels give an empty title instead of being clamped, so level 0 shows badge 1
     * with no title, while level 3 reads names[2].
     */
    fun getLevelTitle(level: Int): String {
        return if (level !in 1..MAX_LEVEL) "" else names[level - 1]
    }

    /** 等级称号（同 [getLevelTitle]）。 */
    fun getLevelName(level: Int): String = getLevelTitle(level)
}
