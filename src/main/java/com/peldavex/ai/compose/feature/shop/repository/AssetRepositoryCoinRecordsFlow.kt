/*
 * Runs one coin-records request inside a producer scope and sends a Result. It is a success only
 * when the response is non-null and reports success; otherwise it is a failure carrying the server
 * message or the thrown error. With showLoading set, the indicator is shown first and hidden in
 * finally.
 */
package com.peldavex.ai.compose.feature.shop.repository

import app.http2.TypedHolder
import progress.ApiExecutor
import progress.ApiRequest
import com.peldavex.ai.http.api.UserCoinRecordsApi
import com.peldavex.ai.http.model.HttpListData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.channels.ProducerScope

/**
 * 金币明细执行。
 */
internal suspend fun ProducerScope<Result<HttpListData<UserCoinRecordsApi.Data>>>.coinRecordsFlow(
    showLoading: Boolean,
    request: ApiRequest<ApiExecutor>,
) {
    if (showLoading) LoadingManager.showDefault()
    try {
        val data = request
            .execute(object : TypedHolder<HttpListData<UserCoinRecordsApi.Data>>() {})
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
