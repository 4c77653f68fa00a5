/*
 * Runs one VIP-records request in the caller's producer scope and sends a success Result only for
 * a non-null, successful response. Other responses and thrown errors are sent as failures. When
 * showLoading is true, the loading indicator brackets the request and is hidden in finally on
 * every exit.
 */
package com.peldavex.ai.compose.feature.shop.repository

import app.http2.TypedHolder
import progress.ApiExecutor
import progress.ApiRequest
import com.peldavex.ai.http.api.UserVipRecordsApi
import com.peldavex.ai.http.model.HttpListData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.channels.ProducerScope

/**
 * VIP 记录执行。
 */
internal suspend fun ProducerScope<Result<HttpListData<UserVipRecordsApi.Data>>>.vipRecordsFlow(
    showLoading: Boolean,
    request: ApiRequest<ApiExecutor>,
) {
    if (showLoading) LoadingManager.showDefault()
    try {
        val data = request
            .execute(object : TypedHolder<HttpListData<UserVipRecordsApi.Data>>() {})
        if (data != null && data.isSuccess()) {
            send(Result.success(data))
        } else {
            // A null response gives a Throwable whose message is null.
            send(Result.failure(Throwable(data?.getMsg())))
        }
    } catch (t: Throwable) {
        send(Result.failure(t))
    } finally {
        if (showLoading) LoadingManager.hide()
    }
}
