/*
 * Supplies the fixed leaderboard rule and note texts as constant strings and read-only lists for
 * display.
 */
package com.peldavex.ai.compose.feature.rank.model

/**
 * 排行榜规则与说明文案。
 */
object RankRuleData {

    /**
     * The player board description is a single string, while the case and creator rules are lists
     * of lines.
     */
    const val PLAYER_DESC = "按破案经验值排序"

    private val caseRules = listOf(
        "更多玩家参与探案，案件热度会提升。",
        "最近有更多玩家参与探案的案件，会获得额外热度。",
        "热度榜会兼顾案件的累计人气与近期活跃度。",
        "同一玩家多次进入同一案件，不会重复计算为多名探案者。",
    )
    private val creatorRules = listOf(
        "粉丝越多，创作者影响力越高。",
        "发布的作品越多，影响力越高。",
        "玩过创作者作品的玩家越多，影响力越高。",
        "同一玩家游玩同一位创作者的多个作品时，仅计为一位作品玩家。",
    )
    private val notes = listOf(
        "排行榜数据会定期更新，实际排名可能存在短暂延迟。",
        "如发现刷数据、作弊或其他异常行为，平台有权不计入相关数据，并调整排行榜排名。",
        "平台可能根据运营需要调整排行榜规则；如有调整，将在本页面更新说明。",
    )

    /**
     * Each getter returns the same list instance on every call.
     */
    fun getCaseRules(): List<String> = caseRules

    fun getCreatorRules(): List<String> = creatorRules

    fun getNotes(): List<String> = notes
}
