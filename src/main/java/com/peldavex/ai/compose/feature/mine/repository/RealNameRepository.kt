/*
 * Submits real-name authentication through two overloads. One takes a caller-built ApiExecutor,
 * can skip the loading indicator, and returns the full HttpData. The other builds a
 * UserAuthRealNameApi from the name and ID number, runs it through executeFlow on Dispatchers.IO,
 * and reduces the outcome to Result<Unit>.
 */
package com.peldavex.ai.compose.feature.mine.repository

import app.http2.TypedHolder as i
import progress.ApiExecutor as g
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import com.peldavex.ai.http.api.UserAuthRealNameApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import app.cancel2.LifecycleOwnerHolder
import progress.ApiExecutor
import progress.executeFlow

class RealNameRepository {
    suspend fun authRealName(
        realName: String?,
        createRequest: (realName: String?) -> g,
        showLoading: Boolean
    ): Result<HttpData<Any?>> {
        val request = createRequest(realName)
        return channelFlow {
            // The same flag guards the hide in finally, so show and hide stay paired.
            if (showLoading) LoadingManager.showDefault()
            try {
                // The anonymous subclass carries the response type
                val data = request.execute(object : i<HttpData<Any?>>() {})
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

    /**
     * 实名认证提交。
     */
    suspend fun authRealName(
        realName: String,
        idCardNumber: String,
        showProgress: Boolean,
    ): Result<Unit> {
        val api = UserAuthRealNameApi()
        api.setRealName(realName)
        api.setIdCardNumber(idCardNumber)

        val apiRequest = ApiExecutor(LifecycleOwnerHolder.instance)
        apiRequest.api(api)
        val result = apiRequest.executeFlow<HttpData<Any>>(showProgress)
            .flowOn(Dispatchers.IO)
            .first()
        // The response body is dropped: on success only Unit is returned, and on failure only the
        // exception is passed on.
        return if (result.isSuccess) Result.success(Unit)
        else Result.failure(result.exceptionOrNull()!!)
    }
}
