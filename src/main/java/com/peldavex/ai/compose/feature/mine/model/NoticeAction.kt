package com.peldavex.ai.compose.feature.mine.model

/** 通知消息按钮的去向：案件报告、修改案件、案件详情，或无。 */
enum class NoticeAction {
    NONE,
    REPORT,
    EDIT,
    DETAIL
}
