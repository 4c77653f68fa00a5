/*
 * Wraps the case-record list and batch delete as suspend functions that return Result. Each builds
 * a request, attaches an API object, runs it as a flow on the IO dispatcher and takes only the
 * first emitted value.
 */
package com.peldavex.ai.compose.feature.case_.repository

import com.peldavex.ai.http.api.CaseStoryRecordApi
import com.peldavex.ai.http.api.CaseStoryRecordDeleteApi
import com.peldavex.ai.http.model.HttpData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

class CaseRecordRepository {
    suspend fun records(page: Int, pageSize: Int, status: String): Result<HttpData<CaseStoryRecordApi.Bean>> {
        val request = ch.h(zg.a_2.b)
        request.c(CaseStoryRecordApi().apply {
            this.page = page.toString()
            this.pageSize = pageSize.toString()
            // A blank status becomes null, so no filter value is set instead of an empty one.
            this.status = status.takeIf { it.isNotBlank() }
        })
        return request.executeFlow<HttpData<CaseStoryRecordApi.Bean>>(false)
            .flowOn(Dispatchers.IO)
            .first()
    }

    suspend fun delete(ids: List<String>): Result<Unit> {
        // For example, ["a", " ", "b"] is sent as "a,b". If no ids remain, success is returned and
        // no request is made.
        val normalizedIds = ids.filter { it.isNotBlank() }
        if (normalizedIds.isEmpty()) return Result.success(Unit)

        val request = ch.h(zg.a_2.b)
        request.c(CaseStoryRecordDeleteApi().apply {
            id = normalizedIds.joinToString(",")
        })
        // The map to Unit drops the response body, so callers see only success or the failure.
        return request.executeFlow<HttpData<Any>>(true)
            .flowOn(Dispatchers.IO)
            .first()
            .map { Unit }
    }
}
