/*
 * Fetches a case story's share information from the HTTP API and returns the outcome as a Result.
 * detail builds the request and runs it on the IO dispatcher inside a channel flow that sends
 * exactly one Result. It then takes that first value. qrCodeUrl narrows a successful detail down
 * to its QR code URL.
 */
package com.peldavex.ai.compose.feature.share.repository

import com.peldavex.ai.http.api.CaseStoryShareInfoApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import app.http2.TypedHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import app.cancel2.LifecycleOwnerHolder
import progress.ApiExecutor
import progress.ApiRequest

class ShareInfoRepository {

    /** 获取分享信息（含二维码 URL） */
    suspend fun detail(
        id: String,
        userCode: String,
    ): Result<CaseStoryShareInfoApi.Data> {
        val request: ApiRequest<ApiExecutor> = ApiExecutor(LifecycleOwnerHolder.instance)
        request.api(
            CaseStoryShareInfoApi().apply {
                setId(id); setUserCode(userCode)
            }
        )
        // Because showLoading is fixed at false, this call never shows or hides the loading
        // indicator.
        val showLoading = false
        return channelFlow<Result<HttpData<CaseStoryShareInfoApi.Data>>> {
            if (showLoading) {
                LoadingManager.showDefault()
            }
            try {
                try {
                    val data: HttpData<CaseStoryShareInfoApi.Data>? =
                        request.execute(object : TypedHolder<HttpData<CaseStoryShareInfoApi.Data>>() {})
                    // A null response, or one not marked successful, becomes a failure that
                    // carries the server message, which may be null.
                    if (data != null && data.isSuccess) {
                        send(Result.success(data))
                    } else {
                        send(Result.failure(Throwable(data?.msg)))
                    }
                } catch (e: Throwable) {
                    // Thrown errors are sent as failures rather than escaping, so first() always
                    // receives a value.
                    send(Result.failure(e))
                }
            } finally {
                if (showLoading) {
                    LoadingManager.hide()
                }
            }
        }.flowOn(Dispatchers.IO).first().mapCatching {
            it.data ?: throw IllegalStateException("分享信息为空")
        }
    }

    /** 只获取二维码 URL */
    suspend fun qrCodeUrl(
        id: String,
        userCode: String,
    ): Result<String> = detail(id, userCode).let {
        // A missing QR code URL still counts as success and yields an empty string. A failure from
        // detail is passed on with its original exception.
        if (it.isSuccess) Result.success(it.getOrThrow().qrCodeUrl ?: "")
        else Result.failure(it.exceptionOrNull()!!)
    }

}
