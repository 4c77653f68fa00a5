/*
 * Runs one official music library list request inside a channel producer and sends a single
 * Result: success for a successful response, otherwise a failure. Thrown errors are sent as
 * failures too. The shared loading indicator wraps the call only when showLoading is set.
 */
package com.peldavex.ai.compose.feature.case_.repository

import com.peldavex.ai.http.api.MusicLibraryOfficialApi
import com.peldavex.ai.http.model.HttpListData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.channels.ProducerScope
import progress.ApiRequest
import app.http2.TypedHolder

suspend fun ProducerScope<Result<HttpListData<MusicLibraryOfficialApi.Data>>>.executeOfficialMusicFlow(
    showLoading: Boolean,
    request: ApiRequest<*>,
) {
    if (showLoading) LoadingManager.showDefault()
    try {
        val response = request.execute<HttpListData<MusicLibraryOfficialApi.Data>>(
            object : TypedHolder<HttpListData<MusicLibraryOfficialApi.Data>>() {},
        )
        // A null response also fails this check, so a failure is sent whose Throwable message is
        // null.
        if (response?.isSuccess == true) {
            send(Result.success(response))
        } else {
            send(Result.failure(Throwable(response?.msg)))
        }
    } catch (e: Throwable) {
        send(Result.failure(e))
    } finally {
        // Sits in finally so the indicator is hidden even if execute or send throws.
        if (showLoading) LoadingManager.hide()
    }
}
