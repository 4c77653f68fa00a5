package com.peldavex.ai.compose.core.ui.component.common

/**
 * One stat cell; the defaults display "0" with no unit or label.
 */
data class LevelStat(
    /** 数值文本（如 "1" / "100%"）。 */
    val value: String = "0",
    /** 单位（如 "级" / "%"），可为空串。 */
    val unit: String = "",
    /** 下标文字（如 "等级"）。 */
    val label: String = "",
)
