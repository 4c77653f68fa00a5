package com.peldavex.ai.compose.feature.case.model

/** 案件游戏等级成长表中的一级：等级、名称 + 下一级所需经验（无下一级时为 null）。 */
data class CaseLevelStep(
    val level: Int,
    val name: String,
    val nextExp: Int?,
)
