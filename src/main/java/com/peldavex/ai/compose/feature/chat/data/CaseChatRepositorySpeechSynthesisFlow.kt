/*
 * Executes a speech-synthesis request and sends a success or failure Result into the producer's
 * channel. When showLoading is set, it shows the default loading indicator before the call.
 */
package com.peldavex.ai.compose.feature.chat.data

import app.http2.TypedHolder
import com.peldavex.ai.http.api.AiSpeechSynthesisApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.channels.ProducerScope
import progress.ApiRequest

internal suspend fun ProducerScope<Result<HttpData<AiSpeechSynthesisApi.Data>>>.speechSynthesisFlow(
    showLoading: Boolean,
    request: ApiRequest<*>,
) {
    if (showLoading) LoadingManager.showDefault()
    try {
        val data = request.execute(object : TypedHolder<HttpData<AiSpeechSynthesisApi.Data>>() {})
        // The check is written as == true so that a null response takes the failure branch.
        if (data?.isSuccess == true) {
            send(Result.success(data))
        } else {
            send(Result.failure(Throwable(data?.msg)))
        }
    } catch (e: Throwable) {
        // Thrown errors, including network errors, become failures, so the collector sees them
        // instead of an exception.
        send(Result.failure(e))
    } finally {
        if (showLoading) LoadingManager.hide()
    }
}
