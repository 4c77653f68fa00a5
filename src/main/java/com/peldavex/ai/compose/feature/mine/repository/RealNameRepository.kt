package com.peldavex.ai.compose.feature.mine.repository

import app.http2.i
import progress.g
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first

class RealNameRepository {
    suspend fun authRealName(
        realName: String?,
        createRequest: (realName: String?) -> g,
        showLoading: Boolean
    ): Result<HttpData<Any?>> {
        val request = createRequest(realName)
        return channelFlow {
            // Show and hide use the same flag, so each shown indicator is hidden again in finally.
            if (showLoading) LoadingManager.showDefault()
            try {
                // The anonymous subclass carries the response type
                val data = request.f(object : i<HttpData<Any?>>() {})
                // A null response counts as failure, with a null message. Exactly one result is
                // sent on each path, so first() always returns.
                if (data?.isSuccess == true) {
                    send(Result.success(data))
                } else {
                    send(Result.failure(Throwable(data?.msg)))
                }
            } catch (throwable: Throwable) {
                send(Result.failure(throwable))
            } finally {
                if (showLoading) LoadingManager.hide()
            }
        }.first()
    }
}
