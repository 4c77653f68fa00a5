/*
 * Runs one edit-case request inside a channel producer and sends its outcome as a Result, in the
 * same steps as emitCreateCase, with the indicator only when showLoading is true.
 */
package com.peldavex.ai.compose.feature.case_.repository

import app.http2.TypedHolder
import com.peldavex.ai.http.api.CaseStoryCreateApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.channels.ProducerScope
import progress.ApiRequest

internal suspend fun ProducerScope<Result<HttpData<CaseStoryCreateApi.Bean>>>.emitEditCase(
    showLoading: Boolean,
    request: ApiRequest<*>,
) {
    if (showLoading) LoadingManager.showDefault()
    try {
        val body = request.execute(object : TypedHolder<HttpData<CaseStoryCreateApi.Bean>>() {})
        if (body != null && body.isSuccess) send(Result.success(body))
        else send(Result.failure(Throwable(body?.msg)))
    } catch (t: Throwable) {
        send(Result.failure(t))
    } finally {
        // Hiding in finally takes the indicator down even when the request or a send throws.
        if (showLoading) LoadingManager.hide()
    }
}
