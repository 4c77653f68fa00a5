/*
 * Wraps five search-screen HTTP calls as suspend functions: paged case and author lists filtered
 * by an optional title, hot rankings, and following or unfollowing a user. Each call builds a
 * fresh request object and hands it to an executor made from the shared lifecycle owner holder. It
 * runs the flow upstream on the IO dispatcher and returns only the first emission.
 */
package com.peldavex.ai.compose.feature.search.repository

import progress.ApiExecutor as h
import progress.executeFlow
import com.peldavex.ai.http.api.CaseStoryAuthorListApi
import com.peldavex.ai.http.api.CaseStoryCaseStoryRanksApi
import com.peldavex.ai.http.api.CaseStoryListApi
import com.peldavex.ai.http.api.UserFollowUserApi
import com.peldavex.ai.http.api.UserUnFollowUserApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.http.model.HttpListData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import app.cancel2.LifecycleOwnerHolder

class SearchRepository {
    /**
     * Callers must be in a coroutine; first() suspends until the flow emits and throws
     * NoSuchElementException if the flow completes without a value.
     */
    suspend fun caseList(page: Int, pageSize: Int, searchKey: String?) = h(LifecycleOwnerHolder.instance).apply {
        api(CaseStoryListApi().apply {
            setPage(page)
            setPageSize(pageSize)
            setTitle(searchKey)
        })
    }.executeFlow<HttpListData<CaseStoryListApi.Data>>(false).flowOn(Dispatchers.IO).first()

    suspend fun authorList(page: Int, pageSize: Int, searchKey: String?) = h(LifecycleOwnerHolder.instance).apply {
        api(CaseStoryAuthorListApi().apply {
            this.page = page
            page_size = pageSize
            // The author search key also goes through title, and a null key is passed on
            // unchanged.
            title = searchKey
        })
    }.executeFlow<HttpListData<CaseStoryAuthorListApi.Data>>(false).flowOn(Dispatchers.IO).first()

    suspend fun hotRanks(limit: Int?) = h(LifecycleOwnerHolder.instance).apply {
        api(CaseStoryCaseStoryRanksApi().apply {
            // The safe call keeps a null limit as null rather than the text "null", while 10 is
            // sent as "10".
            this.limit = limit?.toString()
        })
    }.executeFlow<HttpListData<CaseStoryCaseStoryRanksApi.Data>>(false).flowOn(Dispatchers.IO).first()

    /**
     * Follow and unfollow pass true to executeFlow where the list queries pass false, and they
     * parse the reply as HttpData with an untyped payload.
     */
    suspend fun follow(userId: String) = h(LifecycleOwnerHolder.instance).apply {
        api(UserFollowUserApi().apply {
            setUserId(userId)
        })
    }.executeFlow<HttpData<Any>>(true).flowOn(Dispatchers.IO).first()

    suspend fun unFollow(userId: String) = h(LifecycleOwnerHolder.instance).apply {
        api(UserUnFollowUserApi().apply {
            user_id = userId
        })
    }.executeFlow<HttpData<Any>>(true).flowOn(Dispatchers.IO).first()
}
