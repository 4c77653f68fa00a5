/*
 * Holds one rule entry, shown as a titled icon with a description.
 */
package com.peldavex.ai.compose.feature.mine.model

data class DetectiveRuleInfo(
    val title: String, // 规则标题
    val iconResId: Int, // 图标资源ID（对应ResId）
    val description: String // 详细文字描述
)
