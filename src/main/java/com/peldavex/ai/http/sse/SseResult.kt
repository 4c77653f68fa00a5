/*
 * Each item of a typed SSE stream is one of four results: a decoded success, raw JSON, a text
 * delta, or a failure with a code, a message and an optional cause.
 */
package com.peldavex.ai.http.sse

sealed interface SseResult<out T> {
    data class Success<T>(val data: T?) : SseResult<T>
    data class RawData(val json: String) : SseResult<Nothing>
    data class Delta(val text: String) : SseResult<Nothing>
    data class Failure(
        val code: Int,
        val message: String,
        val cause: Throwable? = null
    ) : SseResult<Nothing>
}
