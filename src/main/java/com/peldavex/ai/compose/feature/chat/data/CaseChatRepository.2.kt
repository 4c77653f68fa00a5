/*
 * Fetches case chat history, one role's chat history and the role list from the backend, each
 * returned as a Result. Each method builds an ApiRequest and runs it inside a channelFlow that
 * shows the default loading indicator, sends one success or failure value, and hides the indicator
 * in finally. first() takes that single value and then cancels the flow.
 */
package com.peldavex.ai.compose.feature.chat.data

import app.http2.TypedHolder
import com.peldavex.ai.http.api.CasePlayRoleChatHistoryApi
import com.peldavex.ai.http.api.CasePlayRoleListApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import progress.ApiRequest

class CaseChatRepository {

    suspend fun loadHistory(
        page: Int,
        pageSize: Int,
        playId: String
    ): Result<HttpData<CaseChatHistoryData>> {
        val request = ApiRequest().api(CaseAIChatHistoryApi(page, pageSize, playId))
        val showLoading = true
        // Every branch below sends exactly one value, so first() always gets a result; errors
        // reach the caller as a failed Result and are never rethrown.
        return channelFlow<Result<HttpData<CaseChatHistoryData>>> {
            if (showLoading) LoadingManager.showDefault()
            try {
                val response =
                    request.execute(object : TypedHolder<HttpData<CaseChatHistoryData>>() {})
                // A null response counts as failure; its message is then null, so the Throwable
                // carries no message.
                if (response?.isSuccess == true) {
                    send(Result.success(response))
                } else {
                    // A response with isSuccess false becomes a failure whose message is the
                    // server's msg.
                    send(Result.failure(Throwable(response?.msg)))
                }
            } catch (e: Throwable) {
                send(Result.failure(e))
            } finally {
                // Running in finally hides the indicator after success, failure or the
                // cancellation that first() triggers.
                if (showLoading) LoadingManager.hide()
            }
        }.first()
    }

    suspend fun loadRoleHistory(
        playId: String,
        roleId: String,
        page: Int,
        pageSize: Int
    ): Result<HttpData<CasePlayRoleChatHistoryApi.Data>> {
        // Named arguments keep playId and roleId from being swapped, since both are Strings.
        val request = ApiRequest().api(
            CasePlayRoleChatHistoryApi(
                playId = playId,
                roleId = roleId,
                page = page,
                pageSize = pageSize
            )
        )
        // Same as loadHistory: the flag is fixed to true, so every call shows the indicator.
        val showLoading = true
        return channelFlow<Result<HttpData<CasePlayRoleChatHistoryApi.Data>>> {
            if (showLoading) LoadingManager.showDefault()
            try {
                val response =
                    request.execute(object : TypedHolder<HttpData<CasePlayRoleChatHistoryApi.Data>>() {})
                if (response?.isSuccess == true) {
                    send(Result.success(response))
                } else {
                    send(Result.failure(Throwable(response?.msg)))
                }
            } catch (e: Throwable) {
                send(Result.failure(e))
            } finally {
                if (showLoading) LoadingManager.hide()
            }
        }.first()
    }

    suspend fun loadRoles(
        page: Int,
        pageSize: Int,
        id: String
    ): Result<HttpData<CasePlayRoleListApi.Data>> {
        // Here the order is page, pageSize, then id, unlike loadRoleHistory, which takes playId
        // first.
        val request = ApiRequest().api(CasePlayRoleListApi(page, pageSize, id))
        val showLoading = true
        return channelFlow<Result<HttpData<CasePlayRoleListApi.Data>>> {
            if (showLoading) LoadingManager.showDefault()
            try {
                val response =
                    request.execute(object : TypedHolder<HttpData<CasePlayRoleListApi.Data>>() {})
                if (response?.isSuccess == true) {
                    send(Result.success(response))
                } else {
                    send(Result.failure(Throwable(response?.msg)))
                }
            } catch (e: Throwable) {
                send(Result.failure(e))
            } finally {
                if (showLoading) LoadingManager.hide()
            }
        }.first()
    }
}
