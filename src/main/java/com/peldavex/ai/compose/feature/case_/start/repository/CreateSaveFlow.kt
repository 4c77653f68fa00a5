package com.peldavex.ai.compose.feature.case_.start.repository

import app.http2.TypedHolder
import com.peldavex.ai.http.api.CasePlayCreateApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.channels.ProducerScope
import progress.ApiRequest

/**
 * Runs the request and sends its outcome as a [Result]; a missing or unsuccessful
 * response becomes a failure carrying its message. The loading view is shown while it runs.
 */
internal suspend fun ProducerScope<Result<HttpData<CasePlayCreateApi.Data>>>.createSaveFlow(showLoading: Boolean, downloadInfo: progress.ApiRequest<*>) {
    if (showLoading) LoadingManager.showDefault()
    try {
        try {
            // The anonymous subclass carries the full generic response type, so execute knows what
            // to parse into.
            val result = downloadInfo.execute(object : TypedHolder<HttpData<CasePlayCreateApi.Data>>() {}) as HttpData<CasePlayCreateApi.Data>?
            if (result != null && result.isSuccess) {
                send(Result.success(result))
            } else {
                send(Result.failure(Throwable(result?.msg)))
            }
        } catch (e: Throwable) {
            // Any throwable from execute reaches the collector as a failure value instead of
            // closing the producer with it.
            send(Result.failure(e))
        }
    } finally {
        if (showLoading) LoadingManager.hide()
    }
}
