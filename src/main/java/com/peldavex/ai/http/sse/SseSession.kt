/*
 * Launches SSE collection in the given scope. start collects the client's typed results and
 * startEvents collects its raw events. Each item reaches the callback in arrival order, and the
 * returned Job controls that collection.
 */
package com.peldavex.ai.http.sse

import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SseSession(private val scope: CoroutineScope) {

    fun start(
        client: SseClient,
        request: SseRequest,
        type: Type,
        onResult: suspend (SseResult<Any?>) -> Unit
    ): Job = scope.launch {
        client.streamAs<Any?>(request, type).collect { onResult(it) }
    }

    fun startEvents(
        client: SseClient,
        request: SseRequest,
        onEvent: suspend (SseEvent) -> Unit
    ): Job = scope.launch {
        client.stream(request).collect { onEvent(it) }
    }
}

/**
 * Does the same as SseSession.start, but launches directly on the receiver scope without a session
 * object.
 */
fun CoroutineScope.startSse(
    client: SseClient,
    request: SseRequest,
    type: Type,
    onResult: suspend (SseResult<Any?>) -> Unit
): Job = launch {
    client.streamAs<Any?>(request, type).collect { onResult(it) }
}
