package com.peldavex.ai.http.sse

/**
 * SSE 业务壳：{code:int, msg:string, data:T}。
 */
data class SseEnvelope<T>(
    val code: Int = 0,
    val msg: String = "",
    val data: T? = null
)
