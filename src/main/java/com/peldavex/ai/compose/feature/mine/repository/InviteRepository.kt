package com.peldavex.ai.compose.feature.mine.repository

import com.peldavex.ai.http.api.UserInviteDetailApi
import com.peldavex.ai.http.api.UserInviteEnterApi
import com.peldavex.ai.http.api.UserInviteShareApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import progress.ApiRequest

class InviteRepository(
    private val request: ApiRequest
) {

    /**
     * Returns the single Result that the flow sends. first() stops collecting after that value, so
     * each call makes one request.
     */
    suspend fun enterInviteCode(
        code: String?,
        showLoading: Boolean,
    ) = channelFlow<Result<HttpData<Any>>> {
        if (showLoading) {
            LoadingManager.showDefault()
        }
        try {
            // Errors thrown by execute become a failure Result, so every path sends exactly one
            // value.
            runCatching {
                val data = request.execute<HttpData<Any>>(
                    UserInviteEnterApi(code ?: "")
                )
                if (data != null && data.isSuccess) {
                    send(Result.success(data))
                } else {
                    // A null response gives a failure whose message is null.
                    send(Result.failure(Throwable(data?.msg)))
                }
            }.onFailure {
                send(Result.failure(it))
            }
        } finally {
            // Runs even when first() cancels the flow after its value, so a shown loader is always
            // hidden.
            if (showLoading) {
                LoadingManager.hide()
            }
        }
    }.first()

    suspend fun inviteDetail(page: Int, pageSize: Int) = channelFlow<Result<HttpData<UserInviteDetailApi.Bean>>> {
        // The loader is always shown for this call; there is no way to turn it off.
        val showLoading = true
        if (showLoading) {
            LoadingManager.showDefault()
        }
        try {
            runCatching {
                val data = request.execute<HttpData<UserInviteDetailApi.Bean>>(
                    UserInviteDetailApi(page, pageSize)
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
    }.first()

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
    }.first()
}
