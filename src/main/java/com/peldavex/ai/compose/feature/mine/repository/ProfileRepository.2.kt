/*
 * Saves the user's profile edits and can upload a new avatar first. saveProfile calls uploadAvatar
 * when a Uri is given and stops with that failure if the upload fails. Otherwise it passes the
 * returned base URL and resource id to updateProfile. Each network call goes through a new
 * ApiExecutor whose flow is collected on IO and reduced to its first Result.
 */
package com.peldavex.ai.compose.feature.mine.repository

import android.net.Uri
import appContext.AppContextHolder
import com.peldavex.ai.http.api.FileUploadApi
import com.peldavex.ai.http.api.UserUpdateApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.util.FileResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import app.cancel2.LifecycleOwnerHolder
import progress.ApiExecutor
import progress.executeFlow

class ProfileRepository {
    suspend fun saveProfile(
        nickname: String,
        signature: String,
        avatarUri: Uri?,
    ): Result<Unit> {
        // These stay null when no avatar is chosen, so updateProfile leaves the head image unset.
        var headImage: String? = null
        var resourceId: String? = null

        if (avatarUri != null) {
            val uploadResult = uploadAvatar(avatarUri)
            // Returning early means a failed upload never reaches the profile update.
            uploadResult.exceptionOrNull()?.let { return Result.failure(it) }
            val uploaded = uploadResult.getOrThrow()
            headImage = uploaded.getBaseUrl()
            resourceId = uploaded.getResourceId()
        }

        return updateProfile(
            nickname = nickname,
            signature = signature,
            headImage = headImage,
            resourceId = resourceId
        )
    }

    suspend fun updateProfile(
        nickname: String,
        signature: String,
        headImage: String?,
        resourceId: String?,
    ): Result<Unit> {
        val api = UserUpdateApi()
        api.nickname = nickname
        api.personality_signature = signature
        // Both values must be present; a URL without its resource id, or the reverse, is dropped
        // rather than sent half-filled.
        if (!headImage.isNullOrBlank() && !resourceId.isNullOrBlank()) {
            api.setHeadImageWithId(headImage, resourceId)
        }

        val apiRequest = ApiExecutor(LifecycleOwnerHolder.instance)
        apiRequest.api(api)
        val result = apiRequest.executeFlow<HttpData<Any>>(false)
            .flowOn(Dispatchers.IO)
            .first()
        // The response body is discarded; only success or the original exception is kept.
        return if (result.isSuccess) Result.success(Unit)
        else Result.failure(result.exceptionOrNull()!!)
    }

    suspend fun uploadAvatar(avatarUri: Uri): Result<FileUploadApi.Bean> {
        // A Uri that FileResolver cannot map to a file fails here, before any network call.
        val file = FileResolver.resolveFile(
            context = AppContextHolder.getApplication(),
            path = avatarUri.toString()
        ) ?: return Result.failure(IllegalArgumentException("头像路径不可用：$avatarUri"))

        val api = FileUploadApi()
        api.setFile(file)
        api.setType("1")
        api.setUseType("0")

        val apiRequest = ApiExecutor(LifecycleOwnerHolder.instance)
        apiRequest.api(api)
        val result = apiRequest.executeFlow<HttpData<FileUploadApi.Bean>>(false)
            .flowOn(Dispatchers.IO)
            .first()
        // A successful response with null data becomes a failure through error() inside
        // runCatching, so callers never receive a null Bean.
        return if (result.isSuccess) {
            runCatching {
                result.getOrThrow().getData() as FileUploadApi.Bean?
                    ?: error("头像上传失败：未返回文件信息")
            }
        } else {
            Result.failure(result.exceptionOrNull()!!)
        }
    }
}
