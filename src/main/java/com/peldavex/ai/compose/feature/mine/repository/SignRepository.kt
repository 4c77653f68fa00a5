/*
 * Performs a sign-in call and reduces the response to a Result of its Bean. The request is
 * executed by hand inside a channelFlow, which shows and hides LoadingManager around it when
 * showLoading is true. The first Result sent is taken on Dispatchers.IO and then mapped to its
 * data.
 */
package com.peldavex.ai.compose.feature.mine.repository

import app.cancel2.LifecycleOwnerHolder
import app.http2.TypedHolder
import com.peldavex.ai.http.api.SignInApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import progress.ApiRequest

class SignRepository {

    suspend fun signIn(
        showLoading: Boolean = false
    ): Result<SignInApi.Bean> {
        val request =
            ApiRequest(LifecycleOwnerHolder.instance)
        request.request(SignInApi())
        return channelFlow {
            if (showLoading) {
                LoadingManager.showDefault()
            }
            try {
                @Suppress("UNCHECKED_CAST")
                val result =
                    request.execute(object :
                        TypedHolder<HttpData<SignInApi.Bean>>() {}) as HttpData<SignInApi.Bean>?
                if (result != null && result.isSuccess) {
                    send(Result.success(result))
                } else {
                    // A null response, or one whose isSuccess is false, becomes a failure whose
                    // message is msg, or null when the response itself is null.
                    send(Result.failure(Throwable(result?.msg)))
                }
            } catch (e: Throwable) {
                send(Result.failure(e))
            } finally {
                // This runs on success, failure or exception alike, so a loading indicator shown
                // above is always hidden.
                if (showLoading) {
                    LoadingManager.hide()
                }
            }
        }
            .flowOn(Dispatchers.IO)
            .first()
            // Null data still succeeds, as a default Bean(0).
            .map { it.getData() ?: SignInApi.Bean(0) }
    }
}
