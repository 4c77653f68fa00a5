/*
 * Exposes two teen-mode network calls as suspend functions that return Result, and starts a
 * heartbeat job. The request factories are constructor parameters whose defaults build ApiExecutor
 * requests, so other factories can be passed in. setModel and addModelTime run their request on
 * the IO dispatcher inside a channelFlow. A successful HttpData becomes success, while a null or
 * unsuccessful response or a thrown error becomes failure. startLimitCheck launches
 * runTeenModeHeartbeat on the app scope and keeps the Job, so a second call while it is active
 * does nothing.
 */
package com.peldavex.ai.compose.feature.teen.repository

import app.cancel2.LifecycleOwnerHolder
import androidx.compose.runtime.mutableStateOf
import app.http2.TypedHolder
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.main.view.runTeenModeHeartbeat
import com.peldavex.ai.http.api.AddTeenagersModelTimeApi
import com.peldavex.ai.http.api.UserSetModelApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import com.peldavex.ai.util.AppScopeHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import progress.ApiExecutor
import org.koin.core.context.GlobalContext
import progress.ApiRequest

/**
 * 青少年模式仓储层
 *
 * 封装青少年设置相关网络请求。
 */
class TeenModeRepository(
    private val setModelRequest: (isEnabled: Boolean, password: String?) -> ApiRequest<*> = { isEnabled, password ->
        ApiExecutor(LifecycleOwnerHolder.instance).api(UserSetModelApi().apply {
            // "2" turns teen mode on and "1" turns it off.
            user_model = if (isEnabled) "2" else "1"
            // The password is passed through as given and may be null.
            teenagers_password = password
        })
    },
    private val addModelTimeRequest: () -> ApiRequest<*> = {
        ApiExecutor(LifecycleOwnerHolder.instance).api(AddTeenagersModelTimeApi())
    }
) {
    // Once this job completes or is cancelled, isActive is false and the next startLimitCheck
    // launches a new one.
    private var limitCheckJob: Job? = null

    /**
     * 青少年模式计时：主页面在青少年模式下调用，跑心跳 [runTeenModeHeartbeat]（每 180 秒上报一次使用时长并刷新用户态，
     * 时长用完时用户信息带回限制）；已在计时时不再重复开启。
     */
    fun startLimitCheck(userState: UserState = GlobalContext.get().get()) {
        // A null job and a finished job both get past this check.
        if (limitCheckJob?.isActive == true) return
        limitCheckJob = AppScopeHolder.scope.launch {
            // The heartbeat receives this repository, the user state and a fresh
            // mutableStateOf(true).
            runTeenModeHeartbeat(this@TeenModeRepository, userState, mutableStateOf(true))
        }
    }

    suspend fun setModel(
        isEnabled: Boolean,
        password: String?,
        showLoading: Boolean
    ): Result<HttpData<Any>> {
        // The factory runs once per call on the caller's thread, before the flow starts, and the
        // request itself executes later on IO.
        val apiRequest = setModelRequest(isEnabled, password)
        // Every path sends exactly one result, so first() always gets a value and then ends the
        // flow. The request blocks, so it runs on the IO dispatcher, not the caller's main thread.
        return channelFlow {
            // Because of flowOn, showDefault and hide run on the IO dispatcher along with the
            // request.
            if (showLoading) LoadingManager.showDefault()
            try {
                val data: HttpData<Any>? =
                    apiRequest.execute(object : TypedHolder<HttpData<Any>>() {})
                if (data != null && data.isSuccess) {
                    send(Result.success(data))
                } else {
                    // When data is null, the Throwable carries a null message.
                    send(Result.failure(Throwable(data?.msg)))
                }
            } catch (e: Throwable) {
                send(Result.failure(e))
            } finally {
                // Running this in finally clears the loading overlay after success, failure or an
                // exception alike.
                if (showLoading) LoadingManager.hide()
            }
        }.flowOn(Dispatchers.IO).first()
    }

    suspend fun addModelTime(): Result<HttpData<Any>> {
        val apiRequest = addModelTimeRequest()
        // Fixed at false, so the loading branches below never run. Apart from that, the body
        // matches setModel.
        val showLoading = false
        return channelFlow {
            if (showLoading) LoadingManager.showDefault()
            try {
                val data: HttpData<Any>? =
                    apiRequest.execute(object : TypedHolder<HttpData<Any>>() {})
                if (data != null && data.isSuccess) {
                    send(Result.success(data))
                } else {
                    send(Result.failure(Throwable(data?.msg)))
                }
            } catch (e: Throwable) {
                // Errors thrown by execute are returned as failure, not rethrown to the caller.
                send(Result.failure(e))
            } finally {
                if (showLoading) LoadingManager.hide()
            }
        }.flowOn(Dispatchers.IO).first()
    }
}
