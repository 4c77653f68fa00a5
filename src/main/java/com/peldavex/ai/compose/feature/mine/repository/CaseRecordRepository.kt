/*
 * Loads one page of the user's case story records, filtered by difficulty and category. It uses a
 * single-emission channelFlow: show the default loading indicator, run the request, send one
 * Result and hide the indicator in finally.
 */
package com.peldavex.ai.compose.feature.mine.repository

import app.http2.TypedHolder
import com.peldavex.ai.http.api.CaseStoryCaseStoryRecordApi
import com.peldavex.ai.http.model.HttpListData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import progress.ApiRequest

class CaseRecordRepository {

    suspend fun records(difficulty: String, category: String, page: Int, pageSize: Int): Result<HttpListData<CaseStoryCaseStoryRecordApi.Data>> {
        var showLoading = true
        val request = ApiRequest(CaseStoryCaseStoryRecordApi()
            .setDifficulty(difficulty)
            .setIs_win(category)
            .setPage(page)
            .setPageSize(pageSize))
        return channelFlow {
            if (showLoading) LoadingManager.showDefault()
            try {
                val data = request.execute(object : TypedHolder<HttpListData<CaseStoryCaseStoryRecordApi.Data>>() {})
                if (data != null && data.isSuccess) {
                    send(Result.success(data))
                } else {
                    // Failures keep the response's msg as the Throwable message, which is null
                    // when no response came back.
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
