/*
 * Submits a user question with optional screenshots in two steps. submit first sends the image
 * paths to FeedbackImageUploader, and only if that succeeds are the uploaded references passed on.
 * submitImages then runs submitQuestion inside LoadingManager.withLoading. submitQuestion builds a
 * UserQuestionApi request and reduces the first response to a Result<Unit>.
 */
package com.peldavex.ai.compose.feature.feedback.repository

import app.cancel2.LifecycleOwnerHolder
import com.peldavex.ai.compose.feature.case.model.UploadedImage
import com.peldavex.ai.http.api.UserQuestionApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.ktx.executeFlow
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import progress.ApiRequest

/**
 * 问题反馈提交，图片可选。
 */
class FeedbackRepository {
    suspend fun submit(
        content: String,
        imagePaths: List<String>,
    ): Result<Unit> {
        // Screenshots are uploaded first; the question is submitted with the uploaded image references
        val uploadResult = FeedbackImageUploader.uploadAll(imagePaths, "1")
        // A failed upload ends the call here with the upload's exception, so no question is ever
        // sent without its screenshots.
        if (uploadResult.isFailure) {
            return Result.failure(
                uploadResult.exceptionOrNull() ?: IllegalStateException("\u622a\u56fe\u4e0a\u4f20\u5931\u8d25")
            )
        }
        return submitImages(content, uploadResult.getOrNull() ?: emptyList())
    }

    private suspend fun submitQuestion(
        description: String,
        images: List<UploadedImage>
    ): Result<Unit> {
        val request = ApiRequest(LifecycleOwnerHolder.instance)
        request.request(
            UserQuestionApi().apply {
                content = description
                // The image list joins to one comma-separated string, so base URLs a and b give
                // "a,b"; an empty list joins to blank text and is set as null.
                image_urls = images.map { it.baseUrl }.joinToString(",").ifBlank { null }
                image_ids = images.map { it.resourceId }.joinToString(",").ifBlank { null }
            }
        )
        // Only the first emission is taken, with the upstream request moved to the IO dispatcher,
        // and map { } drops the HttpData so the caller sees only success or the failure.
        return request.executeFlow<HttpData<Any>>()
            .flowOn(Dispatchers.IO)
            .first()
            .map { }
    }

    private suspend fun submitImages(
        description: String,
        images: List<UploadedImage>
    ): Result<Unit> = LoadingManager.withLoading("提交中...") {
        submitQuestion(description, images)
    }
}
