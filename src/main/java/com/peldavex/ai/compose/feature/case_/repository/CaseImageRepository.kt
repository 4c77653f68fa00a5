/*
 * Uploads picked images and videos through FileUploadApi and queries the moderation status of an
 * uploaded video through VideoRiskResultApi. uploadImage resolves its path or URI straight to a
 * file. uploadVideo first copies the content URI into a cache file, uploads that file, and then
 * deletes it. Both go through upload, which takes the first Result emitted by executeFlow and then
 * requires non-blank show url, access url and resource id before building the model.
 * queryVideoRisk takes the taskId that uploadVideo returns.
 */
package com.peldavex.ai.compose.feature.case_.repository

import android.net.Uri
import android.webkit.MimeTypeMap
import com.peldavex.ai.compose.feature.case.model.UploadedImage
import com.peldavex.ai.compose.feature.case.model.UploadedVideo
import com.peldavex.ai.compose.feature.case_.util.CoverMediaUtils
import com.peldavex.ai.http.api.FileUploadApi
import com.peldavex.ai.http.api.VideoRiskResultApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.manager.LoadingManager
import com.peldavex.ai.util.FileResolver
import app.cancel2.LifecycleOwnerHolder
import app.http2.TypedHolder
import appContext.AppContextHolder
import net.request.Keyed
import progress.ApiExecutor
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

class CaseImageRepository {
    suspend fun uploadImage(pathOrUri: String, debug: Boolean): Result<UploadedImage> {
        val file = FileResolver.resolveFile(AppContextHolder.get(), pathOrUri)
            ?: return Result.failure(IllegalArgumentException("图片路径不可用：$pathOrUri"))
        // "1" is the upload type for images and FILE_TYPE_VIDEO is the one for videos. A blank
        // showUrl, baseUrl or resourceId in the response turns a successful upload into a failure.
        return upload(file, "1", debug).mapCatching { bean ->
            UploadedImage(
                localUri = pathOrUri,
                showUrl = resolveShowUrl(bean, "图片"),
                baseUrl = resolveAccessUrl(bean, "图片"),
                resourceId = resolveResourceId(bean, "图片"),
            )
        }
    }

    /**
     * coroutineScope lets the copy step bail out with return@coroutineScope. The result is a
     * failure when the URI cannot be parsed, the stream cannot be opened, copying throws, or the
     * copy is empty. The extension comes from the content's MIME type and falls back to mp4 when
     * the type is unknown or maps to a blank extension.
     */
    suspend fun uploadVideo(localUri: String, showLoading: Boolean = true): Result<UploadedVideo> = coroutineScope {
        val context = AppContextHolder.getContext()
        val videoUri = runCatching { Uri.parse(localUri) }.getOrNull()
        // Copy the picked video into the cache so it can be uploaded as a plain file
        val tempFile = videoUri?.let { uri ->
            val extension = runCatching { context.contentResolver.getType(uri) }.getOrNull()
                ?.let(MimeTypeMap.getSingleton()::getExtensionFromMimeType)
                ?.takeIf(String::isNotBlank)
                ?: "mp4"

            val tempDir = File(context.cacheDir, "cover_upload").apply { mkdirs() }
            // The millisecond timestamp gives each pick its own file name inside the shared
            // cover_upload directory.
            val targetFile = File(tempDir, "cover_${System.currentTimeMillis()}.$extension")
            runCatching {
                context.contentResolver.openInputStream(uri)?.use { inputStream ->
                    targetFile.outputStream().use { outputStream -> inputStream.copyTo(outputStream) }
                } ?: error("视频读取失败")
                // A zero-length copy yields null, so an empty file is reported as a read failure
                // rather than uploaded. A thrown error deletes the partial file.
                targetFile.takeIf { it.length() > 0L }
            }.onFailure { runCatching { targetFile.delete() } }
                .getOrNull()
        } ?: return@coroutineScope Result.failure(IllegalArgumentException("视频读取失败，请重新选择"))

        // The finally block removes the cached copy whether the upload succeeds, fails or is
        // cancelled.
        try {
            upload(tempFile, FILE_TYPE_VIDEO, showLoading).mapCatching { bean ->
                UploadedVideo(
                    localUri = localUri,
                    baseUrl = resolveAccessUrl(bean, "视频"),
                    resourceId = resolveResourceId(bean, "视频"),
                    showUrl = resolveShowUrl(bean, "视频"),
                    taskId = bean.task_id?.trim(),
                )
            }
        } finally {
            CoverMediaUtils.deleteFile(tempFile)
        }
    }

    suspend fun queryVideoRisk(taskId: String): Result<VideoRiskResult> {
        val id = taskId.trim()
        if (id.isEmpty()) {
            return Result.failure(IllegalStateException("视频审核任务 id 为空，无法查询审核状态"))
        }
        // The loading overlay is off for this query.
        return executeFlow<VideoRiskResultApi.Bean>(VideoRiskResultApi().apply { setTaskId(id) }, showLoading = false)
            .first()
            .mapCatching { response ->
                val data = response.data ?: throw IllegalStateException("视频审核状态查询失败")
                VideoRiskResult(
                    status = data.status.orEmpty().trim().toIntOrNull() ?: 0,
                    message = data.msg.orEmpty(),
                )
            }
    }

    /**
     * A successful response with null data is turned into a failure here. The callers' mapCatching
     * then converts blank fields into failures.
     */
    private suspend fun upload(file: File, type: String, showLoading: Boolean): Result<FileUploadApi.Bean> {
        return executeFlow<FileUploadApi.Bean>(
            FileUploadApi().apply { setFile(file); setType(type); setUseType("0") },
            showLoading = showLoading,
        ).first().mapCatching { response ->
            response.data ?: throw IllegalStateException("上传失败：未返回文件信息")
        }
    }

    private fun resolveAccessUrl(bean: FileUploadApi.Bean, label: String): String {
        // Whitespace-only values count as missing. For example, "  " trims to empty, and error
        // throws IllegalStateException, which the caller's mapCatching captures as a failure.
        return bean.getBaseUrl().trim().takeIf { it.isNotEmpty() }
            ?: error("$label upload result has no access url")
    }

    private fun resolveResourceId(bean: FileUploadApi.Bean, label: String): String {
        return bean.getResourceId().trim().takeIf { it.isNotEmpty() }
            ?: error("$label upload result has no resource id")
    }

    private fun resolveShowUrl(bean: FileUploadApi.Bean, label: String): String {
        return bean.getShowUrl().trim().takeIf { it.isNotEmpty() }
            ?: error("$label upload result has no show url")
    }

    /**
     * It is inline and reified, so the anonymous TypedHolder below is created with the concrete
     * HttpData<T> type.
     */
    private inline fun <reified T> executeFlow(
        request: Keyed,
        showLoading: Boolean,
    ): Flow<Result<HttpData<T>>> {
        return channelFlow {
            if (showLoading) {
                LoadingManager.showDefault()
            }
            try {
                // Because of flowOn(Dispatchers.IO), this call runs off the collector's thread.
                val response = ApiExecutor(LifecycleOwnerHolder.instance).setApi(request).execute(object : TypedHolder<HttpData<T>>() {})
                if (response != null && response.isSuccess()) {
                    send(Result.success(response))
                } else {
                    // A null response produces a failure whose message is null.
                    send(Result.failure(Throwable(response?.msg)))
                }
            } catch (error: Throwable) {
                send(Result.failure(error))
            } finally {
                // Hiding in finally pairs with the show above, so the overlay is dismissed even
                // when the request throws or the flow is cancelled.
                if (showLoading) {
                    LoadingManager.hide()
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    companion object {
        private const val FILE_TYPE_VIDEO = "3"
    }
}
