package com.peldavex.ai.compose.feature.welfare.repository

import app.http2.TypedHolder
import com.peldavex.ai.compose.feature.feedback.repository.FeedbackImageUploader
import com.peldavex.ai.http.api.SpreadActivityInfoApi
import com.peldavex.ai.http.api.SpreadActivityListApi
import com.peldavex.ai.http.api.SpreadActivityShareApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import progress.ApiRequest

class SpreadActivityRepository {

    /**
     * Each holder fixes the response type that await decodes into.
     */
    private class InfoHolder : TypedHolder<HttpData<SpreadActivityInfoApi.Bean>>()

    private class ListHolder : TypedHolder<HttpData<List<SpreadActivityListApi.Item>>>()

    private class SubmitActivityHolder : TypedHolder<HttpData<SpreadActivityShareApi.Bean>>()

    // Runs the request and sends its outcome as a Result; request errors are sent, not thrown.
    private suspend fun ProducerScope<Result<HttpData<SpreadActivityInfoApi.Bean>>>.emitInfo(
        showLoading: Boolean,
        request: ApiRequest
    ) {
        if (showLoading) LoadingManager.showDefault()
        try {
            runCatching {
                val wrapper = request.await(InfoHolder())
                if (wrapper != null && wrapper.isSuccess) {
                    send(Result.success(wrapper))
                } else {
                    // A null wrapper yields a failure whose Throwable has a null message, while a
                    // non-null unsuccessful wrapper carries its msg.
                    send(Result.failure(Throwable(wrapper?.msg)))
                }
            }.onFailure { send(Result.failure(it)) }
        } finally {
            // Runs even when first() cancels the producer after the send, so a shown loader is
            // always hidden.
            if (showLoading) LoadingManager.hide()
        }
    }

    /**
     * Wraps the single emitted Result; first() returns once emitInfo sends it and cancels the
     * channelFlow, so exactly one send per call is expected.
     */
    suspend fun info(playerPk: String): Result<HttpData<SpreadActivityInfoApi.Bean>> =
        channelFlow {
            val params = HashMap<String, Any>()
            params["playerPk"] = playerPk
            emitInfo(false, HttpClient.get<SpreadActivityInfoApi>().apply { addAll(params) })
        }.first()

    private suspend fun ProducerScope<Result<HttpData<List<SpreadActivityListApi.Item>>>>.emitList(
        showLoading: Boolean,
        request: ApiRequest
    ) {
        if (showLoading) LoadingManager.showDefault()
        try {
            runCatching {
                val wrapper = request.await(ListHolder())
                if (wrapper != null && wrapper.isSuccess) {
                    send(Result.success(wrapper))
                } else {
                    send(Result.failure(Throwable(wrapper?.msg)))
                }
            }.onFailure { send(Result.failure(it)) }
        } finally {
            if (showLoading) LoadingManager.hide()
        }
    }

    private suspend fun ProducerScope<Result<HttpData<SpreadActivityShareApi.Bean>>>.emitSubmitActivity(
        showLoading: Boolean,
        request: ApiRequest
    ) {
        if (showLoading) LoadingManager.showDefault()
        try {
            runCatching {
                val wrapper = request.await(SubmitActivityHolder())
                if (wrapper != null && wrapper.isSuccess) {
                    send(Result.success(wrapper))
                } else {
                    send(Result.failure(Throwable(wrapper?.msg)))
                }
            }.onFailure { send(Result.failure(it)) }
        } finally {
            if (showLoading) LoadingManager.hide()
        }
    }

    suspend fun list(): Result<HttpData<List<SpreadActivityListApi.Item>>> =
        channelFlow {
            emitList(false, HttpClient.get<SpreadActivityListApi>())
        }.first()

    /** 上传截图后提交推广 */
    suspend fun submit(
        activityId: String,
        topic: String,
        imagePaths: List<String>
    ): Result<Unit> {
        // No images are submitted unless the upload succeeded, so the activity is never shared
        // with a partial upload.
        val uploadThenSubmit: suspend () -> Result<Unit> = {
            val uploaded = FeedbackImageUploader.uploadAll("3", imagePaths)
            if (uploaded.isFailure) {
                // Keeps the uploader's own error, falling back to this message only when the
                // failure carries no exception.
                Result.failure(uploaded.exceptionOrNull() ?: IllegalStateException("截图上传失败"))
            } else {
                // A success with a null list still submits, with an empty imageUrls list.
                val urls = uploaded.getOrNull().orEmpty()
                submitActivity(activityId, topic, urls)
            }
        }
        return uploadThenSubmit()
    }

    private suspend fun submitActivity(
        activityId: String,
        topic: String,
        imageUrls: List<String>
    ): Result<Unit> =
        channelFlow {
            val params = HashMap<String, Any>()
            params["activityId"] = activityId
            params["topic"] = topic
            params["imageUrls"] = imageUrls
            emitSubmitActivity(
                showLoading = false,
                request = HttpClient.get<SpreadActivityShareApi>().apply { addAll(params) }
            )
        }.first().map { }
}
