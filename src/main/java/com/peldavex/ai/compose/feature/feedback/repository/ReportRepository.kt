/*
 * Files a report against a case story, with optional text, type and screenshots. report uploads
 * the image paths through FeedbackImageUploader and stops if the upload fails. Only on success
 * does reportImages run submitReport inside LoadingManager.withLoading. submitReport builds a
 * CaseStoryReportApi, sends it through ApiRequest and reduces the first response to a
 * Result<Unit>.
 */
package com.peldavex.ai.compose.feature.feedback.repository

import app.cancel2.LifecycleOwnerHolder
import com.peldavex.ai.compose.feature.case.model.UploadedImage
import com.peldavex.ai.http.api.CaseStoryReportApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.ktx.executeFlow
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import progress.ApiRequest

/**
 * 举报提交。描述、类型、图片均可选。
 */
class ReportRepository {
    suspend fun report(
        caseId: String,
        content: String,
        reportType: String,
        imagePaths: List<String>,
    ): Result<Unit> {
        // Screenshots are uploaded first; the report is submitted with the uploaded image references
        val uploadResult = FeedbackImageUploader.uploadAll(imagePaths, "2")
        // An upload failure returns at once with its exception, so the report request is never
        // built or sent.
        if (uploadResult.isFailure) {
            return Result.failure(
                uploadResult.exceptionOrNull() ?: IllegalStateException("\u622a\u56fe\u4e0a\u4f20\u5931\u8d25")
            )
        }
        return reportImages(caseId, content, reportType, uploadResult.getOrNull() ?: emptyList())
    }

    private suspend fun submitReport(
        caseStoryId: String,
        description: String,
        reportType: String,
        images: List<UploadedImage>
    ): Result<Unit> {
        val request = ApiRequest(LifecycleOwnerHolder.instance)
        request.request(
            CaseStoryReportApi().apply {
                setCaseStoryId(caseStoryId)
                // Blank content or a blank report type, such as a whitespace-only string, is set
                // as null instead of as text.
                setContent(description.ifBlank { null })
                setReportType(reportType.ifBlank { null })
                // URLs and IDs are joined from the same list in the same order, so the nth URL
                // pairs with the nth ID; with no images, both are null.
                setImageUrls(images.map { it.baseUrl }.joinToString(",").ifBlank { null })
                setImageIds(images.map { it.resourceId }.joinToString(",").ifBlank { null })
            }
        )
        // first() takes the first result produced on the IO dispatcher, and map { } keeps only the
        // success or the failure.
        return request.executeFlow<HttpData<Any>>()
            .flowOn(Dispatchers.IO)
            .first()
            .map { }
    }

    private suspend fun reportImages(
        caseStoryId: String,
        description: String,
        reportType: String,
        images: List<UploadedImage>
    ): Result<Unit> = LoadingManager.withLoading("提交中...") {
        submitReport(caseStoryId, description, reportType, images)
    }
}
