/*
 * Runs one create-case request inside a channel producer and sends its outcome as a Result,
 * showing the loading indicator around the call when asked.
 */
package com.peldavex.ai.compose.feature.case_.repository

import app.http2.TypedHolder
import com.peldavex.ai.http.api.CaseStoryCreateApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.channels.ProducerScope
import progress.ApiRequest

internal suspend fun ProducerScope<Result<HttpData<CaseStoryCreateApi.Bean>>>.emitCreateCase(
    showLoading: Boolean,
    request: ApiRequest<*>,
) {
    if (showLoading) LoadingManager.showDefault()
    try {
        val body = request.execute(object : TypedHolder<HttpData<CaseStoryCreateApi.Bean>>() {})
        // A null body fails with a null message, and a body whose isSuccess is false fails with
        // its msg.
        if (body != null && body.isSuccess) send(Result.success(body))
        else send(Result.failure(Throwable(body?.msg)))
    } catch (t: Throwable) {
        send(Result.failure(t))
    } finally {
        if (showLoading) LoadingManager.hide()
    }
}
