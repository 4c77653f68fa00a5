package com.peldavex.ai.compose.feature.search.repository

import progress.h
import com.peldavex.ai.http.api.CaseStoryAuthorListApi
import com.peldavex.ai.http.api.CaseStoryCaseStoryRanksApi
import com.peldavex.ai.http.api.CaseStoryListApi
import com.peldavex.ai.http.api.UserFollowUserApi
import com.peldavex.ai.http.api.UserUnFollowUserApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import app.cancel2.a_2

class SearchRepository {
    /**
     * first() takes only the first emitted value and then cancels; flowOn runs the request on the
     * IO dispatcher.
     */
    suspend fun caseList(page: Int, pageSize: Int, searchKey: String?) = h(a_2.b).apply {
        c(CaseStoryListApi().apply {
            setPage(page)
            setPageSize(pageSize)
            setTitle(searchKey)
        })
    }.executeFlow(false).flowOn(Dispatchers.IO).first()

    suspend fun authorList(page: Int, pageSize: Int, searchKey: String?) = h(a_2.b).apply {
        c(CaseStoryAuthorListApi().apply {
            setPage(page)
            setPageSize(pageSize)
            // The author search key also goes through setTitle, and a null key is passed on
            // unchanged.
            setTitle(searchKey)
        })
    }.executeFlow(false).flowOn(Dispatchers.IO).first()

    suspend fun hotRanks(limit: Int?) = h(a_2.b).apply {
        c(CaseStoryCaseStoryRanksApi().apply {
            // A null limit stays null rather than becoming "null"; 20 becomes "20".
            setLimit(limit?.toString())
        })
    }.executeFlow(false).flowOn(Dispatchers.IO).first()

    suspend fun follow(userId: String) = h(a_2.b).apply {
        c(UserFollowUserApi().apply {
            setUserId(userId)
        })
    }.executeFlow(true).flowOn(Dispatchers.IO).first()

    suspend fun unFollow(userId: String) = h(a_2.b).apply {
        c(UserUnFollowUserApi().apply {
            setUserId(userId)
        })
    }.executeFlow(true).flowOn(Dispatchers.IO).first()
}
