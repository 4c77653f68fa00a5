/*
 * Fetches the system message list inside a channel producer, sending a Result that is a success
 * only when the response itself reports success.
 */
package com.peldavex.ai.compose.feature.mine.repository

import com.peldavex.ai.http.api.MessageSystemListApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.channels.ProducerScope
import progress.ApiRequest

internal suspend fun ProducerScope<Result<HttpData<MessageSystemListApi.Data>>>.systemMessagesFlow(
    showLoading: Boolean,
    request: ApiRequest<*>
) {
    if (showLoading) {
        LoadingManager.showDefault()
    }
    try {
        // The inner try turns request errors into failure Results, while the outer try only makes
        // sure the loader is hidden afterward.
        try {
            val resp = request.execute(SystemMessagesHolder())
            if (resp?.isSuccess() == true) {
                send(Result.success(resp))
            } else {
                send(Result.failure(Throwable(resp?.msg)))
            }
        } catch (e: Throwable) {
            send(Result.failure(e))
        }
    } finally {
        if (showLoading) {
            LoadingManager.hide()
        }
    }
}
