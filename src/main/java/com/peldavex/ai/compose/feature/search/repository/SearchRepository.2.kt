/*
 * Wraps five network calls (hot ranks, case list, author list, follow and unfollow) as suspend
 * functions that return a Kotlin Result instead of throwing. Each method configures an api object,
 * passes it to g_2, and runs a channelFlow that sends exactly one Result. It then returns that
 * value through first(). A successful response with isSuccess true becomes Result.success; a null
 * or unsuccessful response, or any thrown error, becomes Result.failure. The methods share no
 * state, and each one sets a local showLoading to false, so the LoadingManager show and dismiss
 * branches are skipped.
 */
package com.peldavex.ai.compose.feature.search.repository

import app.http2.i_2
import progress.g_2
import com.peldavex.ai.http.api.CaseStoryAuthorListApi
import com.peldavex.ai.http.api.CaseStoryCaseStoryRanksApi
import com.peldavex.ai.http.api.CaseStoryListApi
import com.peldavex.ai.http.api.UserFollowUserApi
import com.peldavex.ai.http.api.UserUnFollowUserApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.http.model.HttpListData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first

/**
 * Holds no fields, so calls do not depend on one another and can run in any order or concurrently.
 */
class SearchRepository {

    /**
     * A null limit leaves the api's limit null, while a value such as 20 is sent as the string
     * "20".
     */
    suspend fun hotRanks(limit: Int?): Result<HttpListData<CaseStoryCaseStoryRanksApi.Data>> {
        val api = CaseStoryCaseStoryRanksApi().apply { this.limit = limit?.toString() }
        val request = g_2(api)
        val showLoading = false
        // first() suspends until the single send below, then cancels the flow, so the function
        // resolves to that one Result.
        return channelFlow {
            if (showLoading) {
                LoadingManager.show()
            }
            try {
                try {
                    val data = request.f(object : i_2<HttpListData<CaseStoryCaseStoryRanksApi.Data>>() {})
                    // Both a missing body and an isSuccess of false end up as failures; when data
                    // is null the Throwable's message is null too.
                    if (data != null && data.isSuccess) {
                        send(Result.success(data))
                    } else {
                        send(Result.failure(Throwable(data?.msg)))
                    }
                } catch (e: Throwable) {
                    send(Result.failure(e))
                }
            } finally {
                if (showLoading) {
                    LoadingManager.dismiss()
                }
            }
        }.first()
    }

    /**
     * Page, pageSize and difficulty are applied through chained setters, and the request follows
     * the same success and failure mapping as hotRanks.
     */
    suspend fun caseList(page: Int, pageSize: Int, difficulty: String): Result<HttpListData<CaseStoryListApi.Data>> {
        val api = CaseStoryListApi().setPage(page).setPageSize(pageSize).setDifficulty(difficulty)
        val request = g_2(api)
        val showLoading = false
        return channelFlow {
            if (showLoading) {
                LoadingManager.show()
            }
            try {
                try {
                    val data = request.f(object : i_2<HttpListData<CaseStoryListApi.Data>>() {})
                    if (data != null && data.isSuccess) {
                        send(Result.success(data))
                    } else {
                        send(Result.failure(Throwable(data?.msg)))
                    }
                } catch (e: Throwable) {
                    send(Result.failure(e))
                }
            } finally {
                if (showLoading) {
                    LoadingManager.dismiss()
                }
            }
        }.first()
    }

    /**
     * Pages through authors filtered by title, returning list data wrapped the same way as
     * caseList.
     */
    suspend fun authorList(page: Int, pageSize: Int, title: String): Result<HttpListData<CaseStoryAuthorListApi.Data>> {
        val api = CaseStoryAuthorListApi().setPage(page).setPageSize(pageSize).setTitle(title)
        val request = g_2(api)
        val showLoading = false
        return channelFlow {
            if (showLoading) {
                LoadingManager.show()
            }
            try {
                try {
                    val data = request.f(object : i_2<HttpListData<CaseStoryAuthorListApi.Data>>() {})
                    if (data != null && data.isSuccess) {
                        send(Result.success(data))
                    } else {
                        send(Result.failure(Throwable(data?.msg)))
                    }
                } catch (e: Throwable) {
                    send(Result.failure(e))
                }
            } finally {
                if (showLoading) {
                    LoadingManager.dismiss()
                }
            }
        }.first()
    }

    /**
     * The payload is typed HttpData<Any>, so only isSuccess and msg are inspected before the data
     * is wrapped.
     */
    suspend fun follow(id: String): Result<HttpData<Any>> {
        val api = UserFollowUserApi().apply { setUserId(id) }
        val request = g_2(api)
        val showLoading = false
        return channelFlow {
            if (showLoading) {
                LoadingManager.show()
            }
            try {
                try {
                    val data = request.f(object : i_2<HttpData<Any>>() {})
                    if (data != null && data.isSuccess) {
                        send(Result.success(data))
                    } else {
                        send(Result.failure(Throwable(data?.msg)))
                    }
                } catch (e: Throwable) {
                    send(Result.failure(e))
                }
            } finally {
                if (showLoading) {
                    LoadingManager.dismiss()
                }
            }
        }.first()
    }

    /**
     * The target user is set through the user_id property rather than a setter, and otherwise
     * follow's flow is mirrored exactly.
     */
    suspend fun unFollow(id: String): Result<HttpData<Any>> {
        val api = UserUnFollowUserApi().apply { user_id = id }
        val request = g_2(api)
        val showLoading = false
        return channelFlow {
            if (showLoading) {
                LoadingManager.show()
            }
            try {
                try {
                    val data = request.f(object : i_2<HttpData<Any>>() {})
                    if (data != null && data.isSuccess) {
                        send(Result.success(data))
                    } else {
                        send(Result.failure(Throwable(data?.msg)))
                    }
                } catch (e: Throwable) {
                    send(Result.failure(e))
                }
            } finally {
                if (showLoading) {
                    LoadingManager.dismiss()
                }
            }
        }.first()
    }
}
