/*
 * Wraps the creator-page HTTP calls as suspend functions that return Result. Each call builds a
 * fresh ApiExecutor bound to LifecycleOwnerHolder.instance, sets up the request, runs executeFlow
 * on Dispatchers.IO and suspends for the first Result it emits. The profile and list reads pass
 * false to executeFlow, while follow, unfollow and ban pass true. visitorInfo also turns a
 * successful response with null data into a failure.
 */
package com.peldavex.ai.compose.feature.creator.repository

import com.peldavex.ai.http.api.AuthorBanUserApi
import com.peldavex.ai.http.api.CaseStoryListApi
import com.peldavex.ai.http.api.CaseStoryVisitorCaseStoryListApi
import com.peldavex.ai.http.api.CaseStoryVisitorInfoApi
import com.peldavex.ai.http.api.UserFollowUserApi
import com.peldavex.ai.http.api.UserUnFollowUserApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.http.model.HttpListData

import progress.ApiExecutor
import progress.ApiRequest
import progress.executeFlow
import app.cancel2.LifecycleOwnerHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

/**
 * Holds no state, so separate instances and calls do not affect each other.
 */
class CreatorRepository {

    /** 获取创作者个人信息 */
    suspend fun visitorInfo(userId: String) =
        ApiExecutor(LifecycleOwnerHolder.instance)
            .setApi(CaseStoryVisitorInfoApi().apply { setUserId(userId) })
            .executeFlow<HttpData<CaseStoryVisitorInfoApi.Bean>>(false).flowOn(Dispatchers.IO)
            .first()
            .mapCatching { httpData -> httpData.data ?: error("创作者信息为空") }

    /** 获取创作者投稿列表 */
    suspend fun caseList(page: Int, pageSize: Int, userId: String): Result<HttpListData<CaseStoryVisitorCaseStoryListApi.Data>> =
        ApiExecutor(LifecycleOwnerHolder.instance)
            .setApi(CaseStoryVisitorCaseStoryListApi().apply {
                // Inside apply, a bare page would resolve to the function parameter, so this. is
                // needed to reach the request's own property.
                this.page = page
                setPageSize(pageSize)
                setUserId(userId)
            })
            .executeFlow<HttpListData<CaseStoryVisitorCaseStoryListApi.Data>>(false).flowOn(Dispatchers.IO)
            .first()

    /** 关注创作者 */
    suspend fun follow(userId: String): Result<HttpData<Unit>> =
        ApiExecutor(LifecycleOwnerHolder.instance)
            .setApi(UserFollowUserApi().apply { setUserId(userId) })
            .executeFlow<HttpData<Unit>>(true).flowOn(Dispatchers.IO)
            .first()

    /** 取消关注创作者 */
    suspend fun unFollow(userId: String): Result<HttpData<Unit>> =
        ApiExecutor(LifecycleOwnerHolder.instance)
            .setApi(UserUnFollowUserApi().apply { setUserId(userId) })
            .executeFlow<HttpData<Unit>>(true).flowOn(Dispatchers.IO)
            .first()

    /** 拉黑创作者（status=1） */
    suspend fun banUser(authorId: String): Result<HttpData<Unit>> =
        ApiExecutor(LifecycleOwnerHolder.instance)
            .setApi(AuthorBanUserApi().apply {
                setAuthorId(authorId)
                // The status is hard-coded, so this method only ever sends the block request.
                setStatus("1")
            })
            .executeFlow<HttpData<Unit>>(true).flowOn(Dispatchers.IO)
            .first()
}
