package com.peldavex.ai.compose.feature.mine.repository

import com.peldavex.ai.http.api.SignInApi
import com.peldavex.ai.http.model.HttpData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import app.cancel2.LifecycleOwnerHolder
import progress.ApiExecutor
import progress.executeFlow

class SignRepository {
    suspend fun signIn(showProgress: Boolean): Result<SignInApi.Bean> {
        val apiRequest = ApiExecutor(LifecycleOwnerHolder)
        apiRequest.api(SignInApi())
        val result = apiRequest.executeFlow<HttpData<Any>>(showProgress)
            .flowOn(Dispatchers.IO)
            .first()
        return if (result.isSuccess) {
            // Null data yields a default Bean(0) and still succeeds; data of another type becomes
            // a failure.
            runCatching {
                result.getOrThrow().getData() as SignInApi.Bean?
                    ?: SignInApi.Bean(0)
            }
        } else {
            // The request's own exception is passed on, and a failed Result always has one.
            Result.failure(result.exceptionOrNull()!!)
        }
    }
}
