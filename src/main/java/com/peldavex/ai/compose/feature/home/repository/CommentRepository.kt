package com.peldavex.ai.compose.feature.home.repository

import app.http2.i_2
import progress.g_2
import com.peldavex.ai.http.api.CommentChildApi
import com.peldavex.ai.http.api.CommentFirstApi
import com.peldavex.ai.http.api.CommentLikeApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first

/**
 * Every method runs one request through the shared request object and wraps the outcome in a
 * Result, so callers never receive a thrown request error.
 */
class CommentRepository(private val request: g_2) {

    /**
     * Sends exactly one Result on every path, so first() always gets a value instead of throwing
     * NoSuchElementException on an empty flow.
     */
    suspend fun firstComments(
        page: Int,
        pageSize: Int,
        videoId: String
    ): Result<HttpData<CommentFirstApi.Bean>> {
        val showLoading = false
        // first() returns the first value sent and then cancels the flow, so each branch below
        // must send once and only once.
        return channelFlow {
            // Shown and hidden under the same flag, so hide() runs only when showDefault() did.
            if (showLoading) {
                LoadingManager.showDefault()
            }
            try {
                // The anonymous subclass keeps the full generic type in its superclass signature,
                // which erasure would otherwise drop.
                val result =
                    request.f<HttpData<CommentFirstApi.Bean>>(object :
                        i_2<HttpData<CommentFirstApi.Bean>>() {})
                // A null result and a non-success result both go to failure.
                if (result != null && result.isSuccess()) {
                    send(Result.success(result))
                } else {
                    // The message is null when result is null, so callers may get a failure with
                    // no message.
                    send(Result.failure(Throwable(result?.msg)))
                }

            } catch (e: Throwable) {
                // Any Throwable from the request becomes a failure Result rather than escaping the
                // suspend call.
                send(Result.failure(e))
            } finally {
                // Runs after success, failure or exception alike, so a shown loading indicator is
                // always hidden.
                if (showLoading) {
                    LoadingManager.hide()
                }
            }
        }.first()
    }

    /**
     * Same single-Result flow as firstComments, typed for child comments.
     */
    suspend fun childComments(
        pid: String,
        excludeId: String,
        page: Int,
        pageSize: Int
    ): Result<HttpData<CommentChildApi.Bean>> {
        val showLoading = false
        return channelFlow {
            if (showLoading) {
                LoadingManager.showDefault()
            }
            try {
                val result =
                    request.f<HttpData<CommentChildApi.Bean>>(object :
                        i_2<HttpData<CommentChildApi.Bean>>() {})
                if (result != null && result.isSuccess()) {
                    send(Result.success(result))
                } else {
                    send(Result.failure(Throwable(result?.msg)))
                }
            } catch (e: Throwable) {
                send(Result.failure(e))
            } finally {
                if (showLoading) {
                    LoadingManager.hide()
                }
            }
        }.first()
    }

    /**
     * Same single-Result flow, typed for the added comment.
     */
    suspend fun addComment(
        content: String,
        pid: String,
        relationId: String,
        replyUser: String
    ): Result<HttpData<CommentFirstApi.Child>> {
        val showLoading = false
        return channelFlow {

            if (showLoading) {
                LoadingManager.showDefault()
            }
            try {
                val result =
                    request.f<HttpData<CommentFirstApi.Child>>(object :
                        i_2<HttpData<CommentFirstApi.Child>>() {})
                if (result != null && result.isSuccess()) {
                    send(Result.success(result))
                } else {
                    send(Result.failure(Throwable(result?.msg)))
                }
            } catch (e: Throwable) {
                send(Result.failure(e))
            } finally {
                if (showLoading) {
                    LoadingManager.hide()
                }
            }
        }.first()
    }


    /**
     * Same single-Result flow as unLike, typed with CommentLikeApi.Bean.
     */
    suspend fun like(id: String): Result<HttpData<CommentLikeApi.Bean>> {
        val showLoading = false
        return channelFlow {

            if (showLoading) {
                LoadingManager.showDefault()
            }
            try {
                val result =
                    request.f<HttpData<CommentLikeApi.Bean>>(object :
                        i_2<HttpData<CommentLikeApi.Bean>>() {})
                if (result != null && result.isSuccess()) {
                    send(Result.success(result))
                } else {
                    send(Result.failure(Throwable(result?.msg)))
                }
            } catch (e: Throwable) {
                send(Result.failure(e))
            } finally {
                if (showLoading) {
                    LoadingManager.hide()
                }
            }
        }.first()
    }
    suspend fun unLike(id: String): Result<HttpData<CommentLikeApi.Bean>> {
        val showLoading = false
        return channelFlow {

            if (showLoading) {
                LoadingManager.showDefault()
            }
            try {
                val result =
                    request.f<HttpData<CommentLikeApi.Bean>>(object :
                        i_2<HttpData<CommentLikeApi.Bean>>() {})
                if (result != null && result.isSuccess()) {
                    send(Result.success(result))
                } else {
                    send(Result.failure(Throwable(result?.msg)))
                }
            } catch (e: Throwable) {
                send(Result.failure(e))
            } finally {
                if (showLoading) {
                    LoadingManager.hide()
                }
            }
        }.first()
    }

    /**
     * Same single-Result flow; the data type is Any, so callers use only the success or failure
     * state and the message.
     */
    suspend fun top(id: String): Result<HttpData<Any>> {
        val showLoading = false
        return channelFlow {

            if (showLoading) {
                LoadingManager.showDefault()
            }
            try {
                val result =
                    request.f<HttpData<Any>>(object :
                        i_2<HttpData<Any>>() {})
                if (result != null && result.isSuccess()) {
                    send(Result.success(result))
                } else {
                    send(Result.failure(Throwable(result?.msg)))
                }
            } catch (e: Throwable) {
                send(Result.failure(e))
            } finally {
                if (showLoading) {
                    LoadingManager.hide()
                }
            }
        }.first()
    }

    suspend fun unTop(id: String): Result<HttpData<Any>> {
        val showLoading = false
        return channelFlow {

            if (showLoading) {
                LoadingManager.showDefault()
            }
            try {
                val result =
                    request.f<HttpData<Any>>(object :
                        i_2<HttpData<Any>>() {})
                if (result != null && result.isSuccess()) {
                    send(Result.success(result))
                } else {
                    send(Result.failure(Throwable(result?.msg)))
                }
            } catch (e: Throwable) {
                send(Result.failure(e))
            } finally {
                if (showLoading) {
                    LoadingManager.hide()
                }
            }
        }.first()
    }

    /**
     * Same single-Result flow as top and unTop.
     */
    suspend fun delete(id: String): Result<HttpData<Any>> {
        val showLoading = false
        return channelFlow {
            if (showLoading) {
                LoadingManager.showDefault()
            }
            try {
                val result =
                    request.f<HttpData<Any>>(object :
                        i_2<HttpData<Any>>() {})
                if (result != null && result.isSuccess()) {
                    send(Result.success(result))
                } else {
                    send(Result.failure(Throwable(result?.msg)))
                }
            } catch (e: Throwable) {
                send(Result.failure(e))
            } finally {
                if (showLoading) {
                    LoadingManager.hide()
                }
            }
        }.first()
    }
}
