package com.peldavex.ai.http.sse

/**
 * 从服务端 SSE 流中解析出的事件帧。
 */
sealed interface SseEvent {
    /** 服务端发送 start 帧。 */
    data class Start(val raw: String?) : SseEvent

    /** 一段文本 delta。 */
    data class Delta(val text: String) : SseEvent

    /** 服务端发送结束帧。 */
    data class Done(val code: Int, val message: String, val json: String?) : SseEvent

    /** JSON 格式的 data 事件。 */
    data class JsonData(val json: String) : SseEvent

    /** 服务端 SSE 流中返回的错误。 */
    data class ServerError(val code: Int, val message: String) : SseEvent

    /** handle 事件，raw 为原始内容。 */
    data class Handle(val raw: String?) : SseEvent

    /** 未识别的命名事件，保留名称和原文。 */
    data class Unknown(val name: String, val raw: String) : SseEvent

    /** 完整数据，存为 JSON 字符串。 */
    data class AllData(val json: String) : SseEvent
}
