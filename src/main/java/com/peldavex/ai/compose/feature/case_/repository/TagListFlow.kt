/*
 * Same flow as the official music request, but for a tag list wrapped in HttpData. A successful
 * response is sent as is. A failed or null response, or a thrown error, becomes a failure. An
 * optional loading indicator is shown before the call and hidden afterwards.
 */
package com.peldavex.ai.compose.feature.case_.repository

import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.channels.ProducerScope
import progress.ApiRequest
import app.http2.TypedHolder

suspend fun ProducerScope<Result<HttpData<List<String>>>>.executeTagListFlow(
    showLoading: Boolean,
    request: ApiRequest<*>,
) {
    if (showLoading) LoadingManager.showDefault()
    try {
        val response = request.execute<HttpData<List<String>>>(
            object : TypedHolder<HttpData<List<String>>>() {},
        )
        // The success check returns false for a null response, so that case falls to the failure
        // branch.
        if (response?.isSuccess == true) {
            send(Result.success(response))
        } else {
            send(Result.failure(Throwable(response?.msg)))
        }
    } catch (e: Throwable) {
        send(Result.failure(e))
    } finally {
        if (showLoading) LoadingManager.hide()
    }
}
