/*
 * Runs one assessment request inside a channel producer and sends its outcome as a Result. A
 * response marked successful is sent as success, and anything else as a failure. When showLoading
 * is set, the loading indicator is shown before the call and hidden afterwards.
 */
package com.peldavex.ai.compose.feature.case_.start.repository

import com.peldavex.ai.http.api.CasePlayAssessmentApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.channels.ProducerScope
import progress.ApiRequest

suspend fun ProducerScope<Result<HttpData<CasePlayAssessmentApi.Data>>>.assessmentFlow(
    showLoading: Boolean,
    request: ApiRequest<*>
) {
    if (showLoading) LoadingManager.showDefault()
    try {
        runCatching {
            val data = request.execute(AssessmentResponseType())
            if (data?.isSuccess == true) {
                send(Result.success(data))
            } else {
                // A null response also lands here, so the failure's message is null.
                send(Result.failure(Throwable(data?.msg)))
            }
        }.onFailure {
            send(Result.failure(it))
        }
    } finally {
        // Hiding in finally clears the indicator even when the request or a send throws.
        if (showLoading) LoadingManager.hide()
    }
}
