/*
 * Wraps two teen mode API calls as suspend functions that return Result<Unit>. Each call builds an
 * ApiRequest with its API object and runs executeFlow on Dispatchers.IO. It takes the first
 * emission and folds it, which turns any success payload into Unit and passes the failure's
 * exception on.
 */
package com.peldavex.ai.compose.feature.teen.repository

import app.cancel2.LifecycleOwnerHolder
import com.peldavex.ai.http.api.AddTeenagersModelTimeApi
import com.peldavex.ai.http.api.UserSetModelApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import progress.ApiRequest

/**
 * 青少年模式仓储层
 *
 * 封装青少年设置相关网络请求。
 */
class TeenModeRepository {

    /** 加时 */
    suspend fun addModelTime(): Result<Unit> {
        val next = ApiRequest(LifecycleOwnerHolder)
        next.setApi(AddTeenagersModelTimeApi())
        return next.executeFlow(requestCatch = false).flowOn(Dispatchers.IO).first().fold(
            onSuccess = { Result.success(Unit) },
            onFailure = { Result.failure(it) }
        )
    }

    /**
     * 设置青少年模式
     *
     * @param isTeenMode true 为设置青少年模式，false 为取消
     */
    suspend fun setModel(
        isTeenMode: Boolean,
        originalPassword: String,
        enableCatch: Boolean
    ): Result<Unit> {
        val next = ApiRequest(LifecycleOwnerHolder)
        next.setApi(UserSetModelApi().apply {
            // true sends "2" and false sends "1". enableCatch is passed on as requestCatch, while
            // addModelTime always passes false.
            setUserModel(if (isTeenMode) "2" else "1")
            setTeenagersPassword(originalPassword)
        })
        return next.executeFlow(requestCatch = enableCatch).flowOn(Dispatchers.IO).first()
            .fold(
                onSuccess = { Result.success(Unit) },
                onFailure = { Result.failure(it) }
            )
    }
}
