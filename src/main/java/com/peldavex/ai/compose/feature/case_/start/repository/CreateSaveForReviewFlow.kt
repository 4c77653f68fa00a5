package com.peldavex.ai.compose.feature.case_.start.repository

import app.http2.TypedHolder
import com.peldavex.ai.http.api.CasePlayCreateToPlayApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.channels.ProducerScope
import progress.ApiRequest

/**
 * Runs the request and sends its outcome as a [Result]; a missing or unsuccessful
 * response becomes a failure carrying its message. The loading view is shown while it runs.
 */
internal suspend fun ProducerScope<Result<HttpData<CasePlayCreateToPlayApi.Data>>>.createSaveForReviewFlow(showLoading: Boolean, downloadInfo: progress.ApiRequest<*>) {
    // Shown only on request; the finally below hides it on every exit, including a throw or a
    // cancellation while suspended.
    if (showLoading) LoadingManager.showDefault()
    try {
        try {
            val result = downloadInfo.execute(object : TypedHolder<HttpData<CasePlayCreateToPlayApi.Data>>() {}) as HttpData<CasePlayCreateToPlayApi.Data>?
            if (result != null && result.isSuccess) {
                send(Result.success(result))
            } else {
                // Both an unsuccessful response and a null one end here, so the message may be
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
