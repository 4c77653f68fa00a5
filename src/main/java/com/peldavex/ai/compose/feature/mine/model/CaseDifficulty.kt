package com.peldavex.ai.compose.feature.mine.model

/**
 * 案件难度筛选：[title] 显示文字，[stars] 星数（接口难度值加 3），[apiValue] 请求参数（全部为空串）。
 */
enum class CaseDifficulty(val title: String, val stars: Int, val apiValue: String) {
    ALL("全部难度", 0, ""),
    EASY("简单", 3, "0"),
    NORMAL("普通", 4, "1"),
    HARD("困难", 5, "2"),
}
