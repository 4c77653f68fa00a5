/*
 * Sealed, so a when over it is exhaustive with just Delta and Payload.
 */
package com.peldavex.ai.compose.feature.chat.model

/**
 * 角色对话流中下发的事件。
 * - [Delta]：流式增量文本。
 * - [Payload]：最终结构化结果（[RoleChatResult]）。
 */
sealed interface RoleChatEvent {
    data class Delta(val text: String) : RoleChatEvent
    data class Payload(val data: RoleChatResult) : RoleChatEvent
}
