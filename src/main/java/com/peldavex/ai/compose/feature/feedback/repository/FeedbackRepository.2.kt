package com.peldavex.ai.compose.feature.feedback.repository

import progress.HttpPostRequest
import com.peldavex.ai.compose.feature.case.model.UploadedImage
import com.peldavex.ai.http.api.UserQuestionApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import app.cancel2.AppLifecycleOwner

/**
 * 问题反馈提交，图片可选。
 */
class FeedbackRepository {
    private suspend fun submitQuestion(
        description: String,
        images: List<UploadedImage>
    ): Result<Unit> {
        val request = HttpPostRequest(AppLifecycleOwner)
        request.api(
            UserQuestionApi().apply {
                content = description
                // URLs and IDs are joined in the same order, so the nth entries belong together.
                // An empty list gives "", which is sent as null.
                imageUrls = images.map { it.baseUrl }.joinToString(",").ifBlank { null }
                imageIds = images.map { it.resourceId }.joinToString(",").ifBlank { null }
            }
        )
        // Only success or failure matters; the response body is discarded.
        return request.executeFlow<HttpData<Any>>()
            .flowOn(Dispatchers.IO)
            .first()
            .map { }
    }

    /**
     * The loading indicator stays up for the whole request.
     */
    suspend fun submit(
        description: String,
        images: List<UploadedImage>
    ): Result<Unit> = LoadingManager.withLoading("提交中...") {
        submitQuestion(description, images)
    }
}
