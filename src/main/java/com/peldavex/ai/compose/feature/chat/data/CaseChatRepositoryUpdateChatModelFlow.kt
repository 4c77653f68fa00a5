/*
 * Sends the result of a chat-model update request as a Result on the channel. The response body is
 * read as untyped Any, so callers get only the success state and message.
 */
package com.peldavex.ai.compose.feature.chat.data

import app.http2.TypedHolder
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.channels.ProducerScope
import progress.ApiRequest

internal suspend fun ProducerScope<Result<HttpData<Any>>>.updateChatModelFlow(
    showLoading: Boolean,
    request: ApiRequest<*>,
) {
    if (showLoading) LoadingManager.showDefault()
    try {
        val data = request.execute(object : TypedHolder<HttpData<Any>>() {})
        if (data?.isSuccess == true) {
            send(Result.success(data))
        } else {
            // When the response is null, the Throwable's message is null too.
            send(Result.failure(Throwable(data?.msg)))
        }
    } catch (e: Throwable) {
        send(Result.failure(e))
    } finally {
        // This runs on every path, matching the optional show above.
        if (showLoading) LoadingManager.hide()
    }
}
