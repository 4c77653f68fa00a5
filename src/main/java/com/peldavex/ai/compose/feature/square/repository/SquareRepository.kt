/*
 * Fetches banners, case categories and a filtered page of case stories. Each method configures an
 * API object, wraps it in a request, and runs it through executeFlow with the loading indicator
 * off. The flow runs on Dispatchers.IO, and the method suspends until that flow's first Result
 * arrives.
 */
package com.peldavex.ai.compose.feature.square.repository

import progress.h
import com.peldavex.ai.http.api.BannersApi
import com.peldavex.ai.http.api.CaseStoryCateCateListApi
import com.peldavex.ai.http.api.CaseStoryListApi
import com.peldavex.ai.http.model.HttpData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import app.cancel2.a_2

class SquareRepository {
    suspend fun banners(source: Int): Result<List<BannersApi.Bean>> {
        val api = h(a_2.b).apply {
            c(BannersApi().apply { setSource(source) })
        }
        // mapCatching turns a null payload into an empty list, and turns a payload that is not a
        // List into a failed Result.
        return executeFlow(showLoading = false, httpRequest = api)
            .flowOn(Dispatchers.IO)
            .first().mapCatching { data ->
                data.data as List<BannersApi.Bean>? ?: emptyList()
            }
    }

    suspend fun caseCategories(): Result<CaseStoryCateCateListApi.Bean> {
        val api = h(a_2.b).apply {
            c(CaseStoryCateCateListApi())
        }
        // A null payload becomes a failed Result, because error throws inside mapCatching.
        return executeFlow(showLoading = false, httpRequest = api)
            .flowOn(Dispatchers.IO)
            .first().mapCatching { data ->
                data.data as CaseStoryCateCateListApi.Bean?
                    ?: error("分类数据为空")
            }
    }

    suspend fun caseList(
        page: Int,
        pageSize: Int,
        type: String?,
        difficulty: String?,
        backgroundCateId: String?,
        typeCateId: String?,
        motiveCateId: String?,
    ): Result<HttpData> {
        val api = h(a_2.b).apply {
            c(CaseStoryListApi().apply {
                setPage(page)
                setPageSize(pageSize)
                setType(type)
                setDifficulty(difficulty)
                setBackgroundCateId(backgroundCateId)
                setTypeCateId(typeCateId)
                setMotiveCateId(motiveCateId)
                // The title is always sent as null, so this method cannot filter by title.
                setTitle(null)
            })
        }
        // Unlike the other methods, this one returns the raw HttpData, so callers must read and
        // cast its data themselves.
        return executeFlow(showLoading = false, httpRequest = api)
            .flowOn(Dispatchers.IO)
            .first()
    }
}
