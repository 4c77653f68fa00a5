package com.peldavex.ai.compose.feature.feedback.repository

import progress.HttpPostRequest
import com.peldavex.ai.compose.feature.case.model.UploadedImage
import com.peldavex.ai.http.api.CaseStoryReportApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import app.cancel2.AppLifecycleOwner

/**
 * 举报提交。描述、类型、图片均可选。
 */
class ReportRepository {
    private suspend fun submitReport(
        caseStoryId: String,
        description: String,
        reportType: String,
        images: List<UploadedImage>
    ): Result<Unit> {
        val request = HttpPostRequest(AppLifecycleOwner)
        request.api(
            CaseStoryReportApi().apply {
                this.caseStoryId = caseStoryId
                // Blank description and report type are sent as null.
                content = description.ifBlank { null }
                this.reportType = reportType.ifBlank { null }
                // URLs and IDs share one order, so positions pair up. No images gives null for
                // both.
                imageUrls = images.map { it.baseUrl }.joinToString(",").ifBlank { null }
                imageIds = images.map { it.resourceId }.joinToString(",").ifBlank { null }
            }
        )
        // The response body is dropped; only success or failure is returned.
        return request.executeFlow<HttpData<Any>>()
            .flowOn(Dispatchers.IO)
            .first()
            .map { }
    }

    /**
     * The loading indicator covers the whole request.
     */
    suspend fun report(
        caseStoryId: String,
        description: String,
        reportType: String,
        images: List<UploadedImage>
    ): Result<Unit> = LoadingManager.withLoading("提交中...") {
        submitReport(caseStoryId, description, reportType, images)
    }
}
