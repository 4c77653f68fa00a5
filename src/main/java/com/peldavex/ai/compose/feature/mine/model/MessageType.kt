/*
 * Names the three message kinds, each paired with a title string.
 */
package com.peldavex.ai.compose.feature.mine.model

enum class MessageType(val title: String) {
    SYSTEM("系统消息"),
    NOTICE("通知消息"),
    INTERACTION("互动消息")
}
