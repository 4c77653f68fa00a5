/*
 * A streamed reply yields text fragments, map search result payloads, or the data-free Handle
 * object.
 */
package com.peldavex.ai.compose.feature.chat.data

import com.peldavex.ai.compose.feature.chat.model.MapSearchResult

/**
 * SSE 流式事件
 */
sealed interface StreamEvent {
    data class Delta(val text: String) : StreamEvent
    data class Payload(val data: MapSearchResult) : StreamEvent
    data object Handle : StreamEvent
}
