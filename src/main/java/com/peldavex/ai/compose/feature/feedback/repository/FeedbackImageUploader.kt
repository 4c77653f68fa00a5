/*
 * Uploads feedback or report screenshots through the file upload API and maps each reply to an
 * UploadedImage. uploadAll starts one uploadOne per path concurrently and folds the results into a
 * single Result, which fails if any upload failed.
 */
package com.peldavex.ai.compose.feature.feedback.repository

import com.peldavex.ai.compose.feature.case.model.UploadedImage
import com.peldavex.ai.http.api.FileUploadApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.ktx.executeFlow
import com.peldavex.ai.util.FileResolver
import appContext.AppContextHolder
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import progress.ApiRequest

/**
 * 反馈/举报截图的上传，复用 [FileUploadApi] 接口。
 */
object FeedbackImageUploader {

    /** 上传单张图片，返回服务端的 [UploadedImage]。 */
    suspend fun uploadOne(path: String, useType: String): Result<UploadedImage> =
        ApiRequest().request(FileUploadApi().apply { setFile(FileResolver.resolveFile(AppContextHolder.get(), path) ?: File(path)); setType("1"); setUseType(useType) })
            .executeFlow<HttpData<FileUploadApi.Bean>>()
            .first()
            .mapCatching { response ->
                val bean = response.getData() ?: error("截图上传失败：未返回文件信息")
                // localUri keeps the path as passed in, not the resolved File.
                UploadedImage(
                    baseUrl = bean.getBaseUrl(),
                    resourceId = bean.getResourceId(),
                    localUri = path,
                    showUrl = bean.getShowUrl()
                )
            }

    /**
     * 并发上传多张，**全部成功**才返回；任意一张失败即整体失败。
     * 顺序与 [paths] 一致。
     */
    suspend fun uploadAll(paths: List<String>, useType: String): Result<List<UploadedImage>> =
        coroutineScope {
            // awaitAll keeps path order, and failures returned as a Result do not cancel sibling
            // uploads.
            val results = paths.map { path -> async { uploadOne(path, useType) } }.awaitAll()
            // Reports the first failure by path order: if images 2 and 3 fail, image 2's error
            // wins.
            val firstError = results.firstOrNull { it.isFailure }
            if (firstError != null) {
                Result.failure(firstError.exceptionOrNull() ?: IllegalStateException("截图上传失败"))
            } else {
                // Every upload succeeded here, so mapNotNull drops nothing, and an empty paths
                // list gives an empty success.
                Result.success(results.mapNotNull { it.getOrNull() })
            }
        }
}
