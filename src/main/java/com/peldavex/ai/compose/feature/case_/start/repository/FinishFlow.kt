package com.peldavex.ai.compose.feature.case_.start.repository

import app.http2.TypedHolder
import com.peldavex.ai.http.api.CasePlayFinishApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.channels.ProducerScope
import progress.ApiRequest

/**
 * Runs the request and sends its outcome as a [Result]; a missing or unsuccessful
 * response becomes a failure carrying its message. The loading view is shown while it runs.
 */
internal suspend fun ProducerScope<Result<HttpData<CasePlayFinishApi.Data>>>.finishFlow(showLoading: Boolean, downloadInfo: progress.ApiRequest<*>) {
    // Paired with the hide in finally, so the loading view is not left up after this returns or
    // throws.
    if (showLoading) LoadingManager.showDefault()
    try {
        try {
            val result = downloadInfo.execute(object : TypedHolder<HttpData<CasePlayFinishApi.Data>>() {}) as HttpData<CasePlayFinishApi.Data>?
            if (result != null && result.isSuccess) {
                send(Result.success(result))
            } else {
                // An unsuccessful response and a null response are both reported here; msg may be
                // null.
                send(Result.failure(Throwable(result?.msg)))
            }
        } catch (e: Throwable) {
            send(Result.failure(e))
        }
    } finally {
        if (showLoading) LoadingManager.hide()
    }
}
