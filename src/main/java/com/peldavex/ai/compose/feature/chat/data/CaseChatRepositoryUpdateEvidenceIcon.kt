/*
 * Runs one evidence-icon update request inside a producer, sends its outcome into the channel as a
 * Result, and shows a loading overlay around the call when asked.
 */
package com.peldavex.ai.compose.feature.chat.data

import com.peldavex.ai.http.api.CasePlayEvidenceUpdateIconApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.channels.ProducerScope
import progress.ApiRequest

private suspend fun ProducerScope<Result<HttpData<CasePlayEvidenceUpdateIconApi.Data>>>.updateEvidenceIcon(
    showLoading: Boolean,
    apiRequest: ApiRequest<HttpData<CasePlayEvidenceUpdateIconApi.Data>>
) {
    if (showLoading) {
        LoadingManager.showDefault()
    }
    try {
        val next = apiRequest.execute(UpdateEvidenceIconHolder())
        if (next?.isSuccess == true) send(Result.success(next))
        else {
            // A null response also lands here, so the Throwable then carries a null message.
            send(Result.failure(Throwable(next?.msg)))
        }
    } catch (e: Throwable) {
        send(Result.failure(e))
    } finally {
        // Repeats the showLoading check so hide pairs only with an overlay this call showed, even
        // when the request throws.
        if (showLoading) {
            LoadingManager.hide()
        }
    }
}
