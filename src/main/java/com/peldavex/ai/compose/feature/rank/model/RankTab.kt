package com.peldavex.ai.compose.feature.rank.model

/** 排行榜的三个 Tab，顺序即页序：玩家等级榜、案件榜、创作榜。 */
enum class RankTab {
    PLAYER,
    CASE,
    CREATOR,
}
