/*
 * Wraps three invite endpoints as suspend calls that each return a single Result. Each call opens
 * a channelFlow, may show the default loading overlay, and runs its api through the execute
 * extension at the end of the file on the IO dispatcher. It sends success only when the reply is
 * non-null and reports isSuccess. A failed reply or a thrown error becomes a failure. first()
 * takes that one value, and the finally block hides the overlay whether the request succeeded,
 * failed or threw.
 */
package com.peldavex.ai.compose.feature.mine.repository

import com.peldavex.ai.http.api.UserInviteDetailApi
import com.peldavex.ai.http.api.UserEnterInviteCodeApi
import com.peldavex.ai.http.api.UserInviteShareApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import progress.ApiRequest
import progress.ApiExecutor
import app.cancel2.LifecycleOwnerHolder
import app.http2.TypedHolder
import net.request.Keyed

class InviteRepository {
    /** A request of its own for each call, as the calls hold their api and run at once on the IO dispatcher. */
    private val request: ApiRequest<*> get() = ApiExecutor(LifecycleOwnerHolder.instance)

    suspend fun enterInviteCode(
        code: String?,
        showLoading: Boolean,
    ) = channelFlow<Result<HttpData<Any>>> {
        if (showLoading) {
            LoadingManager.showDefault()
        }
        try {
            runCatching {
                val data = request.execute<HttpData<Any>>(
                    UserEnterInviteCodeApi().apply { setInviteCode(code ?: "") }
                )
                if (data != null && data.isSuccess) {
                    send(Result.success(data))
                } else {
                    // When the reply itself is null, the Throwable carries a null message, so
                    // callers can't count on a message being present.
                    send(Result.failure(Throwable(data?.msg)))
                }
            }.onFailure {
                // Errors thrown by execute end up here instead of escaping the flow.
                send(Result.failure(it))
            }
        } finally {
            // The overlay is hidden only when it was shown, so show and hide stay paired.
            if (showLoading) {
                LoadingManager.hide()
            }
        }
    }.flowOn(Dispatchers.IO).first()

    suspend fun inviteDetail(page: Int, pageSize: Int) = channelFlow<Result<HttpData<UserInviteDetailApi.Bean>>> {
        // This is always true, so this call, like inviteShareUrl, always shows the overlay.
        val showLoading = true
        if (showLoading) {
            LoadingManager.showDefault()
        }
        try {
            runCatching {
                val data = request.execute<HttpData<UserInviteDetailApi.Bean>>(
                    UserInviteDetailApi().apply { setPage(page); setPageSize(pageSize) }
                )
                if (data != null && data.isSuccess) {
                    send(Result.success(data))
                } else {
                    send(Result.failure(Throwable(data?.msg)))
                }
            }.onFailure {
                send(Result.failure(it))
            }
        } finally {
            if (showLoading) {
                LoadingManager.hide()
            }
        }
    }.flowOn(Dispatchers.IO).first()

    suspend fun inviteShareUrl() = channelFlow<Result<HttpData<UserInviteShareApi.Data>>> {
        val showLoading = true
        if (showLoading) {
            LoadingManager.showDefault()
        }
        try {
            runCatching {
                val data = request.execute<HttpData<UserInviteShareApi.Data>>(
                    UserInviteShareApi()
                )
                if (data != null && data.isSuccess) {
                    send(Result.success(data))
                } else {
                    send(Result.failure(Throwable(data?.msg)))
                }
            }.onFailure {
                send(Result.failure(it))
            }
        } finally {
            if (showLoading) {
                LoadingManager.hide()
            }
        }
    }.flowOn(Dispatchers.IO).first()
}

/** request.execute<T>(api)：登记 api 后按 T 读回应答。 */
private inline fun <reified T> ApiRequest<*>.execute(api: Keyed): T? {
    api(api)
    // The anonymous TypedHolder subclass fixes the reified T as its type argument, which is how
    // the expected reply type reaches execute.
    return execute(object : TypedHolder<T>() {})
}
