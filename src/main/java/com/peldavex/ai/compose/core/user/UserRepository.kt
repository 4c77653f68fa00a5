/*
 * Turns two user API calls, one fetching user info and one removing the account, into suspend
 * functions that return Result. Each builds an ApiExecutor bound to the shared lifecycle holder
 * and runs it inside a channelFlow on the IO dispatcher. It then takes the first value that flow
 * sends. A response succeeds only if it is non-null and isSuccess; any other response, and any
 * thrown error, becomes a failure.
 */
package com.peldavex.ai.compose.core.user

import app.http2.TypedHolder
import progress.ApiExecutor
import app.cancel2.LifecycleOwnerHolder

import com.peldavex.ai.http.api.UserInfoApi
import com.peldavex.ai.http.api.UserRemoveApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

class UserRepository {

    suspend fun fetchUserInfo(): Result<UserInfoApi.Bean?> {
        val request = ApiExecutor(LifecycleOwnerHolder.instance)
        request.api(UserInfoApi())
        return channelFlow<Result<HttpData<UserInfoApi.Bean?>>> {
            val showLoading = false
            if (showLoading) {
                LoadingManager.showDefault()
            }

            try {
                val data = request.execute(object : TypedHolder<HttpData<UserInfoApi.Bean?>>() {})
                if (data != null && data.isSuccess) {
                    send(Result.success(data))
                } else {
                    // A null response also fails, and its Throwable's message is then null.
                    send(Result.failure(Throwable(data?.msg)))
                }
            } catch (e: Throwable) {
                send(Result.failure(e))
            } finally {
                if (showLoading) {
                    LoadingManager.hide()
                }

            }
        }.flowOn(Dispatchers.IO).first().map { it.data }

    }

    /**
     * isLoading decides whether the default loading indicator is shown around the request. The
     * finally block hides it again even if execute throws.
     */
    suspend fun removeAccount(isLoading: Boolean): Result<Unit> {
        val request = ApiExecutor(LifecycleOwnerHolder.instance)
        request.api(UserRemoveApi())
        return channelFlow<Result<HttpData<Any?>>> {
            val showLoading = isLoading
            if (showLoading) {
                LoadingManager.showDefault()
            }
            try {
                val data = request.execute(object : TypedHolder<HttpData<Any?>>() {})
                if (data != null && data.isSuccess) {
                    send(Result.success(data))
                } else {
                    send(Result.failure(Throwable(data?.msg)))
                }
            } catch (e: Throwable) {
                send(Result.failure(e))
            } finally {
                if (showLoading) {
                    LoadingManager.hide()
                }
            }
        }.flowOn(Dispatchers.IO).first().map { Unit }
    }
}
