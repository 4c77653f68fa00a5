/*
 * Runs a banners request and pushes its Result into the producer's channel: success only for a
 * non-null body flagged isSuccess, failure for everything else.
 */
package com.peldavex.ai.compose.feature.square.repository

import com.peldavex.ai.http.api.BannersApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.channels.ProducerScope
import progress.ApiRequest

// Runs the request and sends its outcome as a Result, showing the loading dialog meanwhile if asked.
suspend fun ProducerScope<Result<HttpData<List<BannersApi.Data>>>>.sendBanners(
    showLoading: Boolean,
    request: ApiRequest<*>
) {
    if (showLoading) LoadingManager.showDefault()
    try {
        request.execute(BannersHolder()).let { data ->
            if(data != null && data.isSuccess){
                send(Result.success(data))
            }else{
                // A null response also ends up here, as a failure whose message is null.
                send(Result.failure(Throwable(data?.msg)))
            }
        }
    }catch (e: Throwable) {
        send(Result.failure(e))
    } finally {
        // Because this sits in finally, a dialog shown above is hidden even when execute or send
        // throws.
        if(showLoading) LoadingManager.hide()
    }
}
