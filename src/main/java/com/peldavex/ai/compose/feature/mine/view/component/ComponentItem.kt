package com.peldavex.ai.compose.feature.mine.view.component

/** 关注列表行右侧按钮：互相关注、已关注（点击取关）、回关；[title] 为按钮文字。 */
enum class ComponentItem(val title: String) {
    MUTUAL_FOLLOW("互相关注"),
    CANCEL_FOLLOW("已关注"),
    FOLLOW_BACK("回关"),
}
