package com.peldavex.ai.compose.feature.teen.view

/** 青少年模式限制弹窗的原因。 */
enum class TeenLimitReason(val title: String, val message: String) {
    /** 今日可用时长已用完 */
    TIMEOUT("今日使用时长已达上限", "青少年模式下每日使用时长有限，今天先休息一下吧。"),

    /** 22 点至次日 6 点为休息时段 */
    OFF_HOURS("当前为休息时段", "青少年模式下 22:00 至次日 6:00 无法使用，请按时休息。"),
}
