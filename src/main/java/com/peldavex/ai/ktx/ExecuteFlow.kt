package com.peldavex.ai.ktx

import app.http2.TypedHolder
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import progress.ApiRequest

/**
 * Runs the request when collected and emits exactly one Result: the response decoded as [T], or
 * the failure. [showLoading] shows the shared loading indicator for the duration.
 */
inline fun <reified T> ApiRequest<*>.executeFlow(showLoading: Boolean = false): Flow<Result<T>> {
    val request = this
    return channelFlow {
        if (showLoading) {
            LoadingManager.showDefault()
        }
        try {
            send(Result.success(request.execute(object : TypedHolder<T>() {})))
        } catch (e: Throwable) {
            send(Result.failure(e))
        } finally {
            if (showLoading) {
                LoadingManager.hide()
            }
        }
    }
}
