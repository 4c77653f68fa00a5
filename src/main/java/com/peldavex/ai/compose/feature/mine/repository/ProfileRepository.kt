/*
 * Saves a profile by optionally uploading an avatar first and then sending the profile update,
 * each step run inside a one-shot channelFlow that shows the default loading indicator and hides
 * it in finally. saveProfile passes the upload's HttpData into the caller-supplied request
 * builder, so the avatar result shapes the update request. Both steps turn a response whose
 * isSuccess is not true, including a null response, into a failure carrying its msg, and any
 * thrown Throwable into a failure.
 */
package com.peldavex.ai.compose.feature.mine.repository

import app.http2.i
import progress.g
import com.peldavex.ai.http.api.FileUploadApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first

class ProfileRepository {
    suspend fun saveProfile(
        avatarRequest: g?,
        nickname: String?,
        createProfileRequest: (nickname: String?, avatar: HttpData<FileUploadApi.Bean?>?, gender: String?) -> g
    ): Result<HttpData<Any?>> {
        var avatar: HttpData<FileUploadApi.Bean?>? = null
        if (avatarRequest != null) {
            // A failed upload returns from saveProfile at once, so the update request is never
            // built.
            avatar = uploadAvatar(avatarRequest).getOrElse { return Result.failure(it) }
        }
        // Gender is passed as null, so a profile saved this way never sends a gender.
        return updateProfile(nickname, avatar, null, createProfileRequest)
    }

    suspend fun updateProfile(
        nickname: String?,
        avatar: HttpData<FileUploadApi.Bean?>?,
        gender: String?,
        createRequest: (nickname: String?, avatar: HttpData<FileUploadApi.Bean?>?, gender: String?) -> g
    ): Result<HttpData<Any?>> {
        val request = createRequest(nickname, avatar, gender)
        // Every branch sends exactly one Result; first() takes it and cancels the flow, and the
        // finally block still hides the loading indicator.
        return channelFlow {
            LoadingManager.showDefault()
            try {
                // The anonymous subclass carries the response type
                val data = request.f(object : i<HttpData<Any?>>() {})
                if (data?.isSuccess == true) {
                    send(Result.success(data))
                } else {
                    // When data is null, msg is null too, so the failure carries a Throwable with
                    // no message.
                    send(Result.failure(Throwable(data?.msg)))
                }
            } catch (throwable: Throwable) {
                send(Result.failure(throwable))
            } finally {
                LoadingManager.hide()
            }
        }.first()
    }

    suspend fun uploadAvatar(request: g): Result<HttpData<FileUploadApi.Bean?>> =
        channelFlow {
            LoadingManager.showDefault()
            try {
                // The anonymous subclass carries the response type
                val data = request.f(object : i<HttpData<FileUploadApi.Bean?>>() {})
                if (data?.isSuccess == true) {
                    send(Result.success(data))
                } else {
                    send(Result.failure(Throwable(data?.msg)))
                }
            } catch (throwable: Throwable) {
                send(Result.failure(throwable))
            } finally {
                LoadingManager.hide()
            }
        }.first()
}
