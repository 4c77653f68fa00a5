/*
 * Declares suspending calls for visitor info, a paged case-story list, following, unfollowing and
 * banning, all keyed by a user id and each returning a Result that wraps an HTTP response model.
 */
package com.peldavex.ai.compose.feature.creator.repository

import com.peldavex.ai.http.api.CaseStoryVisitorCaseStoryListApi
import com.peldavex.ai.http.api.CaseStoryVisitorInfoApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.http.model.HttpListData

class CreatorRepository {
    suspend fun visitorInfo(userId: String): Result<HttpData<CaseStoryVisitorInfoApi.Bean>> {
        TODO()
    }

    /**
     * Unlike the other calls, userId is nullable here and the result is a list model that the
     * caller pages through with page and pageSize.
     */
    suspend fun caseList(
        page: Int,
        pageSize: Int,
        userId: String?,
    ): Result<HttpListData<CaseStoryVisitorCaseStoryListApi.Data>> {
        TODO()
    }

    suspend fun follow(userId: String): Result<HttpData<Any>> {
        TODO()
    }

    suspend fun unFollow(userId: String): Result<HttpData<Any>> {
        TODO()
    }

    suspend fun banUser(userId: String): Result<HttpData<Any>> {
        TODO()
    }
}
