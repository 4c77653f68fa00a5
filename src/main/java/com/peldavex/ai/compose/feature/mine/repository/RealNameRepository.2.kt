package com.peldavex.ai.compose.feature.mine.repository

import com.peldavex.ai.http.api.UserAuthRealNameApi
import com.peldavex.ai.http.model.HttpData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import app.cancel2.LifecycleOwnerHolder
import progress.ApiExecutor
import progress.executeFlow

/**
 * 实名认证仓库。
 */
class RealNameRepository {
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

        val apiRequest = ApiExecutor(LifecycleOwnerHolder)
        apiRequest.api(api)
        // showProgress is passed straight to executeFlow; first() takes the single result and
        // throws if none arrives.
        val result = apiRequest.executeFlow<HttpData<Any>>(showProgress)
            .flowOn(Dispatchers.IO)
            .first()
        // Only success or failure is reported; the response body is dropped.
        return if (result.isSuccess) Result.success(Unit)
        else Result.failure(result.exceptionOrNull()!!)
    }
}
