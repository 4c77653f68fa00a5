/*
 * Uploads screenshots by local path and turns each server reply into an UploadedImage. uploadAll
 * starts one coroutine per path running uploadOne and waits for every one to finish. If any upload
 * failed, it returns the first failure in input order, otherwise all results in input order.
 * uploadOne resolves the file, posts it with FileUploadApi on the IO dispatcher and checks the
 * reply.
 */
package com.peldavex.ai.compose.feature.feedback.repository

import progress.HttpPostRequest
import com.peldavex.ai.compose.feature.case.model.UploadedImage
import com.peldavex.ai.http.api.FileUploadApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.util.FileResolver
import dg.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import app.cancel2.AppLifecycleOwner

/**
 * 截图上传。
 */
object FeedbackImageUploader {
    private suspend fun uploadOne(imagePath: String, useType: String): Result<UploadedImage> {
        val appContext = AppContextHolder.application
        // A path that FileResolver cannot resolve fails at once with IllegalArgumentException, and
        // no request is sent.
        val file = FileResolver.resolveFile(appContext, imagePath)
            ?: return Result.failure(IllegalArgumentException("截图不可用：$imagePath"))

        val request = HttpPostRequest(AppLifecycleOwner)
        request.api(
            FileUploadApi().apply {
                this.file = file
                this.type = "1"
                this.useType = useType
            }
        )
        // Only the first emission of the flow is used, and mapCatching turns the error() calls
        // below into a failed Result.
        return request.executeFlow<HttpData<FileUploadApi.Bean>>()
            .flowOn(Dispatchers.IO)
            .first()
            .mapCatching { response ->
                val bean = response.data ?: error("截图上传失败：未返回文件信息")
                // A null baseUrl or resourceId becomes "" and so fails the blank check, while an
                // empty showUrl is accepted.
                val baseUrl = bean.baseUrl.orEmpty()
                val resourceId = bean.resourceId.orEmpty()
                if (baseUrl.isBlank() || resourceId.isBlank()) {
                    error("截图上传失败：返回信息不完整")
                }
                UploadedImage(
                    localPath = imagePath,
                    showUrl = bean.showUrl.orEmpty(),
                    baseUrl = baseUrl,
                    resourceId = resourceId
                )
            }
    }

    suspend fun uploadAll(
        useType: String,
        images: List<String>
    ): Result<List<UploadedImage>> {
        // An empty list succeeds at once without starting any coroutine.
        if (images.isEmpty()) return Result.success(emptyList())
        return coroutineScope {
            val results = images.map { path ->
                async { uploadOne(path, useType) }
            }.awaitAll()
            val failed = results.firstOrNull { it.isFailure }
            if (failed != null) {
                return@coroutineScope Result.failure(failed.exceptionOrNull()!!)
            }
            // At this point every result is a success, so mapNotNull drops nothing and the list
            // matches images one to one.
            Result.success(results.mapNotNull { it.getOrNull() })
        }
    }
}
