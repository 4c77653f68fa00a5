package com.peldavex.ai.compose.feature.feedback.repository

import app.http2.TypedHolder
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import progress.ApiRequest

class FeedbackRepository(
    private val request: ApiRequest,
) {
    suspend fun submit(
        content: String,
        imagePaths: List<String>,
    ): Result<Unit> {
        // Screenshots are uploaded first; the question is submitted with the uploaded image references
        val uploadResult = FeedbackImageUploader.uploadAll("1", imagePaths)
        if (uploadResult.isFailure) {
            return Result.failure(
                uploadResult.exceptionOrNull() ?: IllegalStateException("\u622a\u56fe\u4e0a\u4f20\u5931\u8d25")
            )
        }
        return submitQuestion(content, uploadResult.getOrNull() ?: emptyList())
    }

    private suspend fun submitQuestion(
        content: String,
        images: List<String>,
    ): Result<Unit> {
        val questionRequest = request.submitQuestion {
            params("content", content)
            images.forEach { params("images[]", it) }
        }
        return channelFlow<Result<HttpData<Any>>> {
            LoadingManager.show()
            try {
                runCatching {
                    val data = questionRequest.execute(object : TypedHolder<HttpData<Any>>() {})
                    if (data != null && data.isSuccess) {
                        send(Result.success(data))
                    } else send(Result.failure(Throwable(data?.msg)))
                }.onFailure {
                    send(Result.failure(it))
                }
            } finally {
                LoadingManager.dismiss()
            }
        }.first().fold(
            onSuccess = { Result.success(Unit) },
            onFailure = { Result.failure(it) }
        )
    }
}
