/*
 * Fetches the current user's ban list page by page and lifts a ban by id. Each call wraps one
 * ApiRequest in a channelFlow that shows the default loading indicator, sends exactly one Result
 * and hides the indicator again, while first() suspends the caller until that Result arrives.
 * Callers never see an exception from the request: errors come back as Result.failure.
 */
package com.peldavex.ai.compose.feature.mine.repository

import app.http2.TypedHolder
import com.peldavex.ai.http.api.UserMyBanListApi
import com.peldavex.ai.http.api.UserUnbanApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.http.model.HttpListData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import progress.ApiRequest

class BanRepository {

    suspend fun myBanList(page: Int, pageSize: Int): Result<HttpListData<UserMyBanListApi.Data>> {
        var showLoading = true
        val request = ApiRequest(UserMyBanListApi()
            .setPage(page)
            .setPageSize(pageSize))
        return channelFlow {
            if (showLoading) LoadingManager.showDefault()
            try {
                val data = request.execute(object : TypedHolder<HttpListData<UserMyBanListApi.Data>>() {})
                // A null response and one whose isSuccess is false both become failures carrying
                // the response's msg, which is null when data is null.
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

    suspend fun unban(id: String): Result<HttpData<Any>> {
        var showLoading = true
        val request = ApiRequest(UserUnbanApi().setId(id))
        return channelFlow {
            if (showLoading) LoadingManager.showDefault()
            try {
                val data = request.execute(object : TypedHolder<HttpData<Any>>() {})
                if (data != null && data.isSuccess) {
                    send(Result.success(data))
                } else {
                    send(Result.failure(Throwable(data?.msg)))
                }
            } catch (e: Throwable) {
                send(Result.failure(e))
            } finally {
                // Because hide sits in finally, it runs after success, failure or a thrown error
                // alike, so the indicator shown on entry is dismissed.
                if (showLoading) LoadingManager.hide()
            }
        }.first()
    }
}
