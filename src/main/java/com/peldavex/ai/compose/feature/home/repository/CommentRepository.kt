/*
 * Wraps a set of comment endpoints as suspend functions that each return a single Result. Every
 * method builds its API object, hands it to an ApiExecutor bound to LifecycleOwnerHolder.instance,
 * then runs execute inside a channelFlow moved to Dispatchers.IO and takes the flow's first value.
 * Inside the flow, a non-null response whose isSuccess is true gives success, a null or
 * unsuccessful response gives failure carrying the server msg, and a thrown error gives failure
 * carrying that error. No state is kept between calls.
 */
package com.peldavex.ai.compose.feature.home.repository

import app.cancel2.LifecycleOwnerHolder
import app.http2.TypedHolder as i_2
import progress.ApiExecutor
import progress.ApiRequest
import com.peldavex.ai.http.api.CommentAddApi
import com.peldavex.ai.http.api.CommentChildApi
import com.peldavex.ai.http.api.CommentDeleteApi
import com.peldavex.ai.http.api.CommentFirstApi
import com.peldavex.ai.http.api.CommentLikeApi
import com.peldavex.ai.http.api.CommentTopApi
import com.peldavex.ai.http.api.CommentUnLikeApi
import com.peldavex.ai.http.api.CommentUnTopApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

/**
 * Holds no fields, so each call builds its own request object and flow.
 */
class CommentRepository {

    /**
     * Loads one page of first-level comments for the given relation id; setDefaultType runs before
     * relation_id and the paging fields are set.
     */
    suspend fun firstComments(
        page: Int,
        pageSize: Int,
        caseCommentId: String
    ): Result<CommentFirstApi.Bean> {
        // Page and page size go out as strings.
        val request: ApiRequest<*> = ApiExecutor(LifecycleOwnerHolder.instance).api(CommentFirstApi().also {
            it.setDefaultType()
            it.relation_id = caseCommentId
            it.page = page.toString()
            it.page_size = pageSize.toString()
        })
        // Fixed at false, so LoadingManager is never called here; if it were true, the finally
        // block would pair hide with showDefault even when execute throws, and both calls would
        // run on Dispatchers.IO because of flowOn.
        val showLoading = false
        // Each branch of the try, else and catch sends exactly one Result, so first() receives it
        // and then cancels the producer.
        return channelFlow {
            if (showLoading) {
                LoadingManager.showDefault()
            }
            try {
                val result =
                    request.execute<HttpData<CommentFirstApi.Bean>>(object :
                        i_2<HttpData<CommentFirstApi.Bean>>() {})
                // When result is null, result?.msg is null too, so the failure carries a Throwable
                // with no message.
                if (result != null && result.isSuccess()) {
                    // A successful response with no body still counts as success and yields an
                    // empty Bean(null) rather than a failure, so callers need not null-check the
                    // page.
                    send(Result.success(result.data ?: CommentFirstApi.Bean(null)))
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
        }.flowOn(Dispatchers.IO).first()
    }

    /**
     * Loads one page of replies under comment pid. Example: pid "42", excludeId null, page 1 and
     * pageSize 10 sends pid "42", page "1" and page_size "10" with no exclude_id.
     */
    suspend fun childComments(
        pid: String,
        excludeId: String?,
        page: Int,
        pageSize: Int
    ): Result<CommentChildApi.Bean> {
        val request: ApiRequest<*> = ApiExecutor(LifecycleOwnerHolder.instance).api(CommentChildApi().also {
            it.pid = pid
            // A null, empty or whitespace-only excludeId leaves exclude_id as the API object sets
            // it by default instead of sending a blank value.
            if (!excludeId.isNullOrBlank()) it.exclude_id = excludeId
            it.page = page.toString()
            it.page_size = pageSize.toString()
        })
        val showLoading = false
        return channelFlow {
            if (showLoading) {
                LoadingManager.showDefault()
            }
            try {
                val result =
                    request.execute<HttpData<CommentChildApi.Bean>>(object :
                        i_2<HttpData<CommentChildApi.Bean>>() {})
                if (result != null && result.isSuccess()) {
                    // As with first-level comments, a missing body becomes Bean(null) so a success
                    // always carries a non-null Bean.
                    send(Result.success(result.data ?: CommentChildApi.Bean(null)))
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
        }.flowOn(Dispatchers.IO).first()
    }

    /**
     * Posts new comment text against relation id; pid and uid are optional, and uid goes out as
     * reply_id.
     */
    suspend fun addComment(
        id: String,
        pid: String?,
        uid: String?,
        content: String
    ): Result<CommentFirstApi.Child?> {
        val request: ApiRequest<*> = ApiExecutor(LifecycleOwnerHolder.instance).api(CommentAddApi().also {
            it.setDefaultType()
            it.relation_id = id
            // Blank or null pid and uid are skipped, so a top-level comment is sent with only
            // relation_id and content set after setDefaultType.
            if (!pid.isNullOrBlank()) it.pid = pid
            if (!uid.isNullOrBlank()) it.reply_id = uid
            it.content = content
        })
        val showLoading = false
        return channelFlow {

            if (showLoading) {
                LoadingManager.showDefault()
            }
            try {
                val result =
                    request.execute<HttpData<CommentFirstApi.Child>>(object :
                        i_2<HttpData<CommentFirstApi.Child>>() {})
                if (result != null && result.isSuccess()) {
                    // result.data is passed through unchanged, so a successful post can yield
                    // Result.success(null); callers must handle a null Child.
                    send(Result.success(result.data))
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
        }.flowOn(Dispatchers.IO).first()
    }


    /**
     * Same single-Result flow as unLike; a missing body or like field becomes "" rather than null.
     */
    suspend fun like(id: String): Result<String> {
        // Only the comment id is sent after setDefaultType.
        val request: ApiRequest<*> = ApiExecutor(LifecycleOwnerHolder.instance).api(CommentLikeApi().also {
            it.setDefaultType()
            it.id = id
        })
        val showLoading = false
        return channelFlow {

            if (showLoading) {
                LoadingManager.showDefault()
            }
            try {
                val result =
                    request.execute<HttpData<CommentLikeApi.Bean>>(object :
                        i_2<HttpData<CommentLikeApi.Bean>>() {})
                if (result != null && result.isSuccess()) {
                    // Example: a body with like "12" yields success("12"); a body without like, or
                    // no body, yields success("").
                    send(Result.success(result.data?.like ?: ""))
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
        }.flowOn(Dispatchers.IO).first()
    }
    /**
     * Mirrors like: sends CommentUnLikeApi with the id but decodes the reply as
     * CommentLikeApi.Bean, returning its like field or "" on success.
     */
    suspend fun unLike(id: String): Result<String> {
        val request: ApiRequest<*> = ApiExecutor(LifecycleOwnerHolder.instance).api(CommentUnLikeApi().also {
            it.setDefaultType()
            it.id = id
        })
        val showLoading = false
        return channelFlow {

            if (showLoading) {
                LoadingManager.showDefault()
            }
            try {
                val result =
                    request.execute<HttpData<CommentLikeApi.Bean>>(object :
                        i_2<HttpData<CommentLikeApi.Bean>>() {})
                if (result != null && result.isSuccess()) {
                    // Same empty-string default as like, so both methods hand the caller the same
                    // shape of value.
                    send(Result.success(result.data?.like ?: ""))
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
        }.flowOn(Dispatchers.IO).first()
    }

    /**
     * Same single-Result flow; the response body is discarded, so callers use only the success or
     * failure state and the message.
     */
    suspend fun top(id: String): Result<Unit> {
        // Only the comment id is sent after setDefaultType.
        val request: ApiRequest<*> = ApiExecutor(LifecycleOwnerHolder.instance).api(CommentTopApi().also {
            it.setDefaultType()
            it.id = id
        })
        val showLoading = false
        return channelFlow {

            if (showLoading) {
                LoadingManager.showDefault()
            }
            try {
                val result =
                    request.execute<HttpData<Any>>(object :
                        i_2<HttpData<Any>>() {})
                if (result != null && result.isSuccess()) {
                    send(Result.success(Unit))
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
        }.flowOn(Dispatchers.IO).first()
    }

    /**
     * Mirrors top with CommentUnTopApi: same request fields, body ignored, success reported as
     * Unit.
     */
    suspend fun unTop(id: String): Result<Unit> {
        val request: ApiRequest<*> = ApiExecutor(LifecycleOwnerHolder.instance).api(CommentUnTopApi().also {
            it.setDefaultType()
            it.id = id
        })
        val showLoading = false
        return channelFlow {

            if (showLoading) {
                LoadingManager.showDefault()
            }
            try {
                val result =
                    request.execute<HttpData<Any>>(object :
                        i_2<HttpData<Any>>() {})
                if (result != null && result.isSuccess()) {
                    send(Result.success(Unit))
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
        }.flowOn(Dispatchers.IO).first()
    }

    /**
     * Removes a comment by id; unlike the other write calls, setDefaultType is not called before
     * id is set.
     */
    suspend fun delete(id: String): Result<Unit> {
        val request: ApiRequest<*> = ApiExecutor(LifecycleOwnerHolder.instance).api(CommentDeleteApi().also {
            it.id = id
        })
        val showLoading = false
        return channelFlow {
            if (showLoading) {
                LoadingManager.showDefault()
            }
            try {
                val result =
                    request.execute<HttpData<Any>>(object :
                        i_2<HttpData<Any>>() {})
                // Success carries Unit only; a failure's message comes from the server msg or from
                // the caught error.
                if (result != null && result.isSuccess()) {
                    send(Result.success(Unit))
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
        }.flowOn(Dispatchers.IO).first()
    }
}
