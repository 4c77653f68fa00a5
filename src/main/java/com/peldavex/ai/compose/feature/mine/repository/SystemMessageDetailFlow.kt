/*
 * Makes one system-message detail request inside a channel producer and sends a Result: success
 * only if the response reports success, otherwise failure with the server message or the thrown
 * error.
 */
package com.peldavex.ai.compose.feature.mine.repository

import com.peldavex.ai.http.api.MessageDetailApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.channels.ProducerScope
import progress.ApiRequest

internal suspend fun ProducerScope<Result<HttpData<MessageDetailApi.Data>>>.systemMessageDetailFlow(
    showLoading: Boolean,
    request: ApiRequest<*>
) {
    if (showLoading) {
        LoadingManager.showDefault()
    }
    try {
        try {
            val resp = request.execute(SystemMessageDetailHolder())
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
