/*
 * Executes an evidence-save request inside a producer scope and sends its outcome on the channel
 * as a Result, showing the shared loading indicator around the call only when asked.
 */
package com.peldavex.ai.compose.feature.chat.data

import app.http2.TypedHolder
import com.peldavex.ai.http.api.CasePlayEvidenceSaveApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.channels.ProducerScope
import progress.ApiRequest

internal suspend fun ProducerScope<Result<HttpData<CasePlayEvidenceSaveApi.Data>>>.saveEvidenceFlow(
    showLoading: Boolean,
    request: ApiRequest<*>,
) {
    if (showLoading) LoadingManager.showDefault()
    try {
        val data = request.execute(object : TypedHolder<HttpData<CasePlayEvidenceSaveApi.Data>>() {})
        // A null response and an unsuccessful one both become failures that carry the response
        // message.
        if (data?.isSuccess == true) {
            send(Result.success(data))
        } else {
            send(Result.failure(Throwable(data?.msg)))
        }
    } catch (e: Throwable) {
        send(Result.failure(e))
    } finally {
        // Hiding in finally means an error cannot leave the indicator on screen.
        if (showLoading) LoadingManager.hide()
    }
}
