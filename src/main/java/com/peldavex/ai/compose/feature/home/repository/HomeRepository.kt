/*
 * Wraps three case-story HTTP calls (paged index, single info, delete) as suspend functions that
 * return a Kotlin Result. Each one builds its request through ApiExecutor bound to
 * LifecycleOwnerHolder.instance. It then runs the request inside a channelFlow moved to
 * Dispatchers.IO, showing the default loading indicator first and hiding it in finally. A null or
 * unsuccessful response becomes a failure carrying the response message, and a thrown error
 * becomes a failure holding that error.
 */
package com.peldavex.ai.compose.feature.home.repository

import app.cancel2.LifecycleOwnerHolder
import app.http2.TypedHolder as i_2
import progress.ApiExecutor
import com.peldavex.ai.http.api.CaseStoryDeleteApi
import com.peldavex.ai.http.api.CaseStoryIndexApi
import com.peldavex.ai.http.api.CaseStoryInfoApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.http.model.HttpListData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import progress.ApiRequest

class HomeRepository {
    suspend fun index(page: Int, pageSize: Int): Result<HttpListData<CaseStoryIndexApi.Data>> {
        // The request is built on the caller's thread; flowOn only moves the channelFlow body, so
        // only execute and the loading calls run on IO.
        val request: ApiRequest<*> = ApiExecutor(LifecycleOwnerHolder.instance).api(CaseStoryIndexApi().apply { this.page = page; page_size = pageSize })
        // The flag is fixed at true, so every call shows and hides the loading indicator.
        val showLoading = true
        // The flow emits exactly one result; wait for it.
        return channelFlow {
            if (showLoading) {
                LoadingManager.showDefault()
            }
            try {
                val response = request.execute(object : i_2<HttpListData<CaseStoryIndexApi.Data>>() {})
                if (response != null && response.isSuccess()) {
                    send(Result.success(response))
                } else {
                    // For a null response, msg is also null, so the failure's Throwable has no
                    // message.
                    send(Result.failure(Throwable(response?.msg)))
                }
            } catch (e: Throwable) {
                // Errors thrown by execute are returned as a failure value rather than propagated
                // to the caller.
                send(Result.failure(e))
            } finally {
                // Running in finally pairs each showDefault with a hide, whether the call
                // succeeded, failed or threw.
                if (showLoading) {
                    LoadingManager.hide()
                }
            }
        }.flowOn(Dispatchers.IO).first()
    }

    suspend fun caseInfo(id: String): Result<HttpData<CaseStoryInfoApi.Bean>> {
        // Follows the same show, execute, send, hide sequence as index, with the id passed through
        // setId.
        val request: ApiRequest<*> = ApiExecutor(LifecycleOwnerHolder.instance).api(CaseStoryInfoApi().apply { setId(id) })
        val showLoading = true
        return channelFlow {
            if (showLoading) {
                LoadingManager.showDefault()
            }
            try {
                val response = request.execute(object : i_2<HttpData<CaseStoryInfoApi.Bean>>() {})
                if (response != null && response.isSuccess()) {
                    send(Result.success(response))
                } else {
                    send(Result.failure(Throwable(response?.msg)))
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
     * The body type is Any, so callers can only check whether the delete succeeded.
     */
    suspend fun deleteCase(id: String): Result<HttpData<Any>> {
        val request: ApiRequest<*> = ApiExecutor(LifecycleOwnerHolder.instance).api(CaseStoryDeleteApi().apply { this.id = id })
        val showLoading = true
        return channelFlow {
            if (showLoading) LoadingManager.showDefault()

            try {
                val response = request.execute(object : i_2<HttpData<Any>>() {})
                if (response != null && response.isSuccess()) {
                    send(Result.success(response))
                } else {
                    send(Result.failure(Throwable(response?.msg)))
                }
            } catch (e: Throwable) {
                send(Result.failure(e))
            } finally {
                if (showLoading) LoadingManager.hide()
            }
        }.flowOn(Dispatchers.IO).first()
    }

}
