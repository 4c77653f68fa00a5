package com.peldavex.ai.compose.feature.case_.repository

import com.peldavex.ai.http.api.AiGenerateImageApi
import com.peldavex.ai.http.api.SystemImgLibraryGetAllTagApi
import com.peldavex.ai.http.api.SystemImgLibraryListApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.http.model.HttpListData
import com.peldavex.ai.manager.LoadingManager
import app.http2.i_2
import progress.g_2
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first

/**
 * Each call turns one request into a single Result and can show a loading indicator while it runs.
 */
class ImageLibraryRepository {
    /**
     * first() takes the one value sent and then cancels the producer, so every path below sends
     * exactly one Result.
     */
    suspend fun generateImage(
        showLoading: Boolean,
        request: g_2
    ): Result<HttpData<AiGenerateImageApi.Bean>> = channelFlow {
        if (showLoading) {
            LoadingManager.showDefault()
        }
        try {
            try {
                // The anonymous subclass keeps the generic response type at runtime.
                val data = request.f(object : i_2<HttpData<AiGenerateImageApi.Bean>>() {})
                // A null response and one that is not isSuccess both become failures; the
                // Throwable carries the response msg, which may be null.
                if (data != null && data.isSuccess) {
                    send(Result.success(data))
                } else {
                    send(Result.failure(Throwable(data?.msg)))
                }
            } catch (e: Throwable) {
                // Exceptions from the request become a failure instead of reaching the caller.
                send(Result.failure(e))
            }
        } finally {
            // Hides only when this call showed it, keeping show and hide paired.
            if (showLoading) {
                LoadingManager.hide()
            }
        }
    }.first()

    /**
     * Same flow as generateImage, with a String payload.
     */
    suspend fun generateImagePrompt(
        showLoading: Boolean,
        request: g_2
    ): Result<HttpData<String>> = channelFlow {
        if (showLoading) {
            LoadingManager.showDefault()
        }

        try {
            try {
                val data = request.f(object : i_2<HttpData<String>>() {})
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
                LoadingManager.hide()
            }
        }
    }.first()

    suspend fun list(
        showLoading: Boolean,
        request: g_2
    ): Result<HttpListData<SystemImgLibraryListApi.Data>> = channelFlow {
        if (showLoading) {
            LoadingManager.showDefault()
        }
        try {
            try {
                val data = request.f(object : i_2<HttpListData<SystemImgLibraryListApi.Data>>() {})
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
                LoadingManager.hide()
            }
        }
    }.first()

    suspend fun tags(
        showLoading: Boolean,
        request: g_2
    ): Result<HttpData<SystemImgLibraryGetAllTagApi.Data>> = channelFlow {
        if (showLoading) {
            LoadingManager.showDefault()
        }

        try {
            try {
                val data = request.f(object : i_2<HttpData<SystemImgLibraryGetAllTagApi.Data>>() {})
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
                LoadingManager.hide()
            }
        }
    }.first()

}
