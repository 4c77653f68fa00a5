/*
 * Wraps two case story record requests, deleting records and loading one page of them, as suspend
 * calls that return a Result. Each builds its API object on the calling thread, then runs the
 * request inside a channelFlow moved to Dispatchers.IO, with the default loading indicator shown
 * around it. It returns the first value that flow sends.
 */
package com.peldavex.ai.compose.feature.case_.repository

import app.http2.TypedHolder
import com.peldavex.ai.http.api.CaseStoryRecordApi
import com.peldavex.ai.http.api.CaseStoryRecordDeleteApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.http.model.HttpListData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import progress.ApiRequest

class CaseRecordRepository {

    /**
     * The record ids go out in one "id" parameter, joined by commas: ["a", "b"] is sent as "a,b".
     */
    suspend fun delete(
        ids: List<Any>
    ): Result<HttpData<Any>> {
        val showLoading = true
        val request = ApiRequest().api(CaseStoryRecordDeleteApi().apply { setId(ids.joinToString(",")) })
        // Every path sends exactly one Result, so first() returns it, and the finally hides the
        // indicator even when execute throws.
        return channelFlow {
            if (showLoading) LoadingManager.showDefault()
            try {
                val res = request.execute(object : TypedHolder<HttpData<Any>>() {})
                if (res != null && res.isSuccess) {
                    send(Result.success(res))
                } else {
                    // When the response itself is null, the failure's message is null too.
                    send(Result.failure(Throwable(res?.msg)))
                }
            } catch (e: Throwable) {
                send(Result.failure(e))
            } finally {
                if (showLoading) LoadingManager.hide()
            }
        }.flowOn(Dispatchers.IO).first()
    }

    suspend fun records(
        page: Int,
        pageSize: Int,
        status: String?
    ): Result<HttpListData<CaseStoryRecordApi.Record>> {
        val showLoading = true
        val api = CaseStoryRecordApi().apply {
            // Paging values go out as strings: page 2 with pageSize 20 are sent as "2" and "20".
            setPage(page.toString())
            setPageSize(pageSize.toString())
            // A null status is sent as an empty string.
            setStatus(status ?: "")
        }
        val call = ApiRequest().api(api)
        return channelFlow {
            if (showLoading) LoadingManager.showDefault()
            try {
                val res = call.execute(object : TypedHolder<HttpListData<CaseStoryRecordApi.Record>>() {})
                if (res != null && res.isSuccess) {
                    send(Result.success(res))
                } else {
                    send(Result.failure(Throwable(res?.msg)))
                }
            } catch (e: Throwable) {
                send(Result.failure(e))
            } finally {
                if (showLoading) LoadingManager.hide()
            }
        }.flowOn(Dispatchers.IO).first()
    }
}
