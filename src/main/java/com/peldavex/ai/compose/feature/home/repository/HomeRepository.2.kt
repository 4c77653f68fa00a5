/*
 * Builds case-story detail, list and delete requests, runs each as a flow whose upstream work is
 * moved to Dispatchers.IO, and returns what l() produces; only caseInfo unwraps the payload into a
 * typed Bean.
 */
package com.peldavex.ai.compose.feature.home.repository

import progress.h
import com.peldavex.ai.http.api.CaseStoryDeleteApi
import com.peldavex.ai.http.api.CaseStoryIndexApi
import com.peldavex.ai.http.api.CaseStoryInfoApi
import com.peldavex.ai.http.model.HttpData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.l
import app.cancel2.a_2

class HomeRepository {

    suspend fun caseInfo(id: String) = run {
        val result = h(a_2.b).apply {
            c(CaseStoryInfoApi().apply {
                setId(id)
            })
        }.executeFlow<HttpData<*>>().flowOn(Dispatchers.IO).l()

        if (result.isSuccess) {
            runCatching {
                // A null data field becomes an IllegalStateException and a payload of another type
                // a ClassCastException; runCatching catches both, so caseInfo yields a failure
                // instead of throwing.
                result.getOrThrow().data as CaseStoryInfoApi.Bean? ?: throw IllegalStateException("案件详情为空")
            }
        } else {
            // Passes the request's own exception on unchanged.
            Result.failure(result.exceptionOrNull()!!)
        }
    }

    suspend fun index(page: Int, pageSize: Int) = run {
        val result = h(a_2.b).apply {
            c(CaseStoryIndexApi().apply {
                setPage(page)
                setPageSize(pageSize)
            })
        }.executeFlow<HttpData<*>>().flowOn(Dispatchers.IO).l()
        // Returned without unwrapping data, so callers read the HttpData themselves.
        result
    }

    suspend fun deleteCase(id: String) = run {
        val result = h(a_2.b).apply {
            c(CaseStoryDeleteApi().apply {
                setId(id)
            })
        }.executeFlow<HttpData<*>>(true).flowOn(Dispatchers.IO).l()
        result
    }

}
