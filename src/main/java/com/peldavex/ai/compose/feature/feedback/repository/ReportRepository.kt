package com.peldavex.ai.compose.feature.feedback.repository

import app.http2.TypedHolder
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import progress.ApiRequest

class ReportRepository(
    private val request: ApiRequest,
) {
    suspend fun report(
        caseId: String,
        content: String,
        reportType: String,
        imagePaths: List<String>,
    ): Result<Unit> {
        // Screenshots are uploaded first; the report is submitted with the uploaded image references
        val uploadResult = FeedbackImageUploader.uploadAll("2", imagePaths)
        if (uploadResult.isFailure) {
            return Result.failure(
                uploadResult.exceptionOrNull() ?: IllegalStateException("\u622a\u56fe\u4e0a\u4f20\u5931\u8d25")
            )
        }
        return submitReport(caseId, content, reportType, uploadResult.getOrNull() ?: emptyList())
    }

    private suspend fun submitReport(
        caseId: String,
        content: String,
        reportType: String,
        images: List<String>,
    ): Result<Unit> {
        val reportRequest = request.report(caseId = caseId, content = content, reportType = reportType) {
            params("case_id", caseId)
            params("content", content)
            params("report_type", reportType)
            images.forEach { params("images[]", it) }
        }
        return channelFlow<Result<HttpData<Any>>> {
            LoadingManager.show()
            try {
                runCatching {
                    val data = reportRequest.execute(object : TypedHolder<HttpData<Any>>() {})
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
