package com.peldavex.ai.http.sse

/**
 * 一次 SSE 请求：路径（相对于服务器地址）、请求参数与编码方式；[timeout] 非空时，服务端提前关闭连接后按其间隔与次数重连。
 */
data class SseRequest(
    val endpoint: String,
    val body: Map<String, Any?> = emptyMap(),
    val bodyType: BodyType = BodyType.JSON,
    val query: Map<String, String> = emptyMap(),
    val signed: Boolean = true,
    val timeout: Retry? = null,
) {
    enum class BodyType { JSON, FORM }

    /** 重连设置：最多 [maxRetries] 次，每次间隔 [delayMs] 毫秒。 */
    data class Retry(val maxRetries: Int, val delayMs: Long)
}
