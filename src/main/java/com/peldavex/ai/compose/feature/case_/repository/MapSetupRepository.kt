package com.peldavex.ai.compose.feature.case_.repository

import app.http2.TypedHolder
import com.peldavex.ai.http.api.AiGenerateMapApi
import com.peldavex.ai.http.api.AiGeneratePositionApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import progress.ApiRequest

class MapSetupRepository {

    // Runs the request once and delivers its outcome as a Result; the loading indicator is hidden in every case
    suspend fun generateMaps(showLoading: Boolean, executeFlow: ApiRequest<*>): Result<HttpData<AiGenerateMapApi.Bean>> = channelFlow<Result<HttpData<AiGenerateMapApi.Bean>>> {
        if (showLoading) LoadingManager.showDefault()
        try {
            val resp: HttpData<AiGenerateMapApi.Bean>? = executeFlow.execute(object : TypedHolder<HttpData<AiGenerateMapApi.Bean>>() {})
            // A null response, or one not marked successful, becomes a failure carrying the
            // response msg, which may be null.
            if (resp?.isSuccess == true) send(Result.success(resp))
            else send(Result.failure(Throwable(resp?.msg)))
        } catch (e: Throwable) {
            // Anything thrown here is returned as a failure, not rethrown to the caller.
            send(Result.failure(e))
        } finally {
            // Also runs when first() cancels the flow after the single send, so the indicator
            // shown above is hidden whenever showLoading is true.
            if (showLoading) LoadingManager.hide()
        }
    }.first()

    /**
     * Same flow as generateMaps; only the response type differs.
     */
    suspend fun generatePositions(showLoading: Boolean, executeFlow: ApiRequest<*>): Result<HttpData<AiGeneratePositionApi.Bean>> = channelFlow<Result<HttpData<AiGeneratePositionApi.Bean>>> {
        if (showLoading) LoadingManager.showDefault()
        try {
            val resp: HttpData<AiGeneratePositionApi.Bean>? = executeFlow.execute(object : TypedHolder<HttpData<AiGeneratePositionApi.Bean>>() {})
            if (resp?.isSuccess == true) send(Result.success(resp))
            else send(Result.failure(Throwable(resp?.msg)))
        } catch (e: Throwable) {
            send(Result.failure(e))
        } finally {
            if (showLoading) LoadingManager.hide()
        }
    }.first()
}
