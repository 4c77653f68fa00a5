/*
 * Requests config values for the given keys over HTTP on the IO dispatcher and returns the
 * response's data payload wrapped in a Result.
 */
package com.peldavex.ai.compose.core.config

import com.peldavex.ai.http.api.GetConfigsApi
import com.peldavex.ai.http.model.HttpData
import app.http2.TypedHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import app.cancel2.LifecycleOwnerHolder
import progress.ApiExecutor

class SystemConfigRepository {

    suspend fun fetchConfigs(keys: String): Result<GetConfigsApi.Bean> {
        val request = ApiExecutor(LifecycleOwnerHolder.instance).apply {
            setApi(GetConfigsApi().apply { this.keys = keys })
        }
        return channelFlow {
            try {
                val data = request.send(object : TypedHolder<HttpData<GetConfigsApi.Bean>>() {})
                // A null or unsuccessful response becomes a failure whose message is the server's
                // msg, which may itself be null.
                if (data == null || !data.isSuccess) {
                    send(Result.failure(Throwable(data?.msg)))
                    return@channelFlow
                }
                send(Result.success(data))
            } catch (e: Throwable) {
                // Any Throwable from the request is returned as a failure rather than thrown to
                // the caller.
                send(Result.failure(e))
            }
        }.flowOn(Dispatchers.IO).first().map { it.data }
    }
}
