/*
 * Wraps two remote calls for the user's own case stories: a paged list fetch and a delete by id.
 * Each method builds its request object and hands it to a new ApiExecutor bound to
 * LifecycleOwnerHolder.instance. It then runs the resulting flow on the IO dispatcher and returns
 * only the first Result the flow emits.
 */
package com.peldavex.ai.compose.feature.mine.repository

import com.peldavex.ai.http.api.CaseStoryDeleteApi
import com.peldavex.ai.http.api.CaseStoryMyCaseStoryListApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.http.model.HttpListData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import app.cancel2.LifecycleOwnerHolder
import progress.ApiExecutor
import progress.executeFlow

class MyCaseRepository {
    suspend fun myCaseList(page: Int, pageSize: Int): Result<HttpListData<CaseStoryMyCaseStoryListApi.Data>> {
        val api = CaseStoryMyCaseStoryListApi()
        api.setPage(page)
        api.setPageSize(pageSize)
        val apiRequest = ApiExecutor(LifecycleOwnerHolder.instance)
        apiRequest.api(api)
        // flowOn moves only the upstream request work onto IO; first() suspends until one Result
        // arrives and then stops collecting, so later emissions are ignored.
        return apiRequest.executeFlow<HttpListData<CaseStoryMyCaseStoryListApi.Data>>(false)
            .flowOn(Dispatchers.IO)
            .first()
    }

    suspend fun deleteCase(storyId: String): Result<HttpData<Any>> {
        val apiRequest = ApiExecutor(LifecycleOwnerHolder.instance)
        apiRequest.api(
            CaseStoryDeleteApi().apply {
                id = storyId
            }
        )
        // Same pipeline as the list call, except that executeFlow receives true here.
        val result = apiRequest.executeFlow<HttpData<Any>>(true)
            .flowOn(Dispatchers.IO)
            .first()
        return result
    }
}
