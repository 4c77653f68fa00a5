package com.peldavex.ai.compose.feature.mine.model

/** 探案记录的 tab：[title] 显示文字，[isWin] 请求参数（全部为空串，成功 1，失败 0）。 */
enum class CaseRecordTab(val title: String, val isWin: String) {
    ALL("全部", ""),
    SUCCESS("成功", "1"),
    FAIL("失败", "0"),
}
