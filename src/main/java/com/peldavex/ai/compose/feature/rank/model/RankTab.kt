package com.peldavex.ai.compose.feature.rank.model

/** 排行榜的三个 Tab，顺序即页序：玩家等级榜、案件榜、创作榜。 */
enum class RankTab(
    /** 切换栏上的榜单名。 */
    val title: String,
    /** 列表表头：名次、名称，其后为各项指标（玩家榜另有等级列）。 */
    val columns: List<String>,
) {
    PLAYER("玩家等级榜", listOf("排名", "玩家", "等级", "破案数")),
    CASE("案件热度榜", listOf("排名", "案件", "热度", "游玩")),
    CREATOR("创作者榜", listOf("排名", "创作者", "作品", "粉丝", "游玩")),
}
