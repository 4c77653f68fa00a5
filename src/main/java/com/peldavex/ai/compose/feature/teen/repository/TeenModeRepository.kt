package com.peldavex.ai.compose.feature.teen.repository

import app.http2.TypedHolder
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import progress.ApiRequest

class TeenModeRepository(
    private val setModelRequest: (isEnabled: Boolean, password: String?) -> ApiRequest,
    private val addModelTimeRequest: () -> ApiRequest
) {

    suspend fun setModel(
        isEnabled: Boolean,
        password: String?,
        showLoading: Boolean
    ): Result<HttpData<Any>> {
        val apiRequest = setModelRequest(isEnabled, password)
        // Every path sends exactly one result, so first() always gets a value and then ends the
        // flow.
        return channelFlow {
            if (showLoading) LoadingManager.showDefault()
            try {
                val data: HttpData<Any>? =
                    apiRequest.execute(object : TypedHolder<HttpData<Any>>() {})
                if (data != null && data.isSuccess) {
                    send(Result.success(data))
                } else {
                    // With a null response the failure carries a null message.
                    send(Result.failure(Throwable(data?.msg)))
                }
            } catch (e: Throwable) {
                send(Result.failure(e))
            } finally {
                // Hides the loading indicator on success, failure and exception alike, matching
                // the show above.
                if (showLoading) LoadingManager.hide()
            }
        }.first()
    }

    suspend fun addModelTime(): Result<HttpData<Any>> {
        val apiRequest = addModelTimeRequest()
        // Fixed to false, so this call never shows the loading indicator.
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
                send(Result.failure(e))
            } finally {
                if (showLoading) LoadingManager.hide()
            }
        }.first()
    }
}
