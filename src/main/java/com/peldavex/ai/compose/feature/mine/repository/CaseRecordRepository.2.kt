/*
 * Fetches one page of case story records, filtered by difficulty and win flag, and returns it as a
 * single Result. It builds a new ApiRequest, attaches a configured API object, then takes the
 * first emission of executeFlow on Dispatchers.IO.
 */
package com.peldavex.ai.compose.feature.mine.repository

import app.cancel2.LifecycleOwnerHolder
import com.peldavex.ai.http.api.CaseStoryCaseStoryRecordApi
import com.peldavex.ai.ktx.executeFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import progress.ApiRequest
import com.peldavex.ai.http.model.HttpListData

class CaseRecordRepository {

    suspend fun records(
        difficulty: String,
        isWin: String,
        page: Int,
        pageSize: Int,
    ): Result<HttpListData<CaseStoryCaseStoryRecordApi.Data>> {
        val request = ApiRequest(LifecycleOwnerHolder.instance)
        request.request(
            CaseStoryCaseStoryRecordApi().apply {
                // Both filters are sent as raw strings without checks, so an empty value reaches
                // the API unchanged.
                this.difficulty = difficulty
                this.is_win = isWin
                this.page = page
                this.page_size = pageSize
            },
        )
        return request.executeFlow<HttpListData<CaseStoryCaseStoryRecordApi.Data>>(showLoading = false)
            .flowOn(Dispatchers.IO)
            .first()
    }
}
