package com.peldavex.ai.compose.feature.case_.repository

import appcontext.AppContextHolder
import com.peldavex.ai.compose.feature.case.model.UploadedImage
import com.peldavex.ai.http.api.FileUploadApi
import com.peldavex.ai.http.api.VideoRiskResultApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.util.FileResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Uploads local media and reads the video review result. Every failure is returned as a Result
 * failure, never thrown.
 */
class CaseImageRepository {

    suspend fun uploadImage(pathOrUri: String, debug: Boolean): Result<UploadedImage> {
        // A path or URI that cannot be resolved to a file fails before any request is sent.
        val file = FileResolver.resolveFile(AppContextHolder.get(), pathOrUri)
            ?: return Result.failure(IllegalArgumentException("图片路径不可用：$pathOrUri"))

        // A blank showUrl, baseUrl or resourceId in the response turns a successful upload into a
        // failure.
        return upload(file, type = "1", debug = debug).mapCatching { bean ->
            UploadedImage(
                localPath = pathOrUri,
                url = bean.requireUrl("图片"),
                fileId = bean.requireId("图片"),
                name = bean.requireName("图片"),
            )
        }
    }

    /**
     * Unlike uploadImage, file resolution here runs on the IO dispatcher too.
     */
    suspend fun uploadVideo(pathOrUri: String): Result<UploadedImage> =
        withContext(Dispatchers.IO) {
            val file = FileResolver.resolveFile(AppContextHolder.get(), pathOrUri)
                ?: return@withContext Result.failure(IllegalArgumentException("视频路径不可用：$pathOrUri"))

            upload(file, type = "2", debug = false).mapCatching { bean ->
                UploadedImage(
                    localPath = pathOrUri,
                    url = bean.requireUrl("视频"),
                    fileId = bean.requireId("视频"),
                    name = bean.requireName("视频"),
                )
            }
        }

    fun FileUploadApi.Bean.requireUrl(name: String): String =
        showUrl?.takeIf { it.isNotBlank() } ?: throw IllegalStateException("${name}上传失败：返回信息不完整")

    /**
     * fileId is taken from baseUrl, not from an id field.
     */
    fun FileUploadApi.Bean.requireId(name: String): String =
        baseUrl?.takeIf { it.isNotBlank() } ?: throw IllegalStateException("${name}上传失败：返回信息不完整")

    /**
     * name is taken from resourceId.
     */
    fun FileUploadApi.Bean.requireName(name: String): String =
        resourceId?.takeIf { it.isNotBlank() } ?: throw IllegalStateException("${name}上传失败：返回信息不完整")

    /**
     * Shared by image (type "1") and video (type "2") uploads. Only the first emission of the flow
     * is used. A response without data becomes a failure.
     */
    suspend fun upload(file: java.io.File, type: String, debug: Boolean): Result<FileUploadApi.Bean> {
        val request = ch.h(zg.a_2.b)
        request.c(FileUploadApi().apply {
            this.file = file
            this.type = type
            useType = "0"
        })
        return request.executeFlow<HttpData<FileUploadApi.Bean>>(debug)
            .flowOn(Dispatchers.IO)
            .first()
            .mapCatching { response ->
                response.data ?: throw IllegalStateException("上传失败：未返回文件信息")
            }
    }

    suspend fun queryVideoRisk(taskId: String): Result<VideoRiskResult> {
        // The id is trimmed before use, so a whitespace-only id is rejected as empty.
        val id = taskId.trim()
        if (id.isEmpty()) {
            return Result.failure(IllegalStateException("视频审核任务 id 为空，无法查询审核状态"))
        }
        val request = ch.h(zg.a_2.b)
        request.c(VideoRiskResultApi().apply { this.taskId = id })
        return request.executeFlow<HttpData<VideoRiskResultApi.Bean>>(false)
            .flowOn(Dispatchers.IO)
            .first()
            .mapCatching { response ->
                val data = response.data ?: throw IllegalStateException("视频审核状态查询失败")
                // A missing or non-numeric status becomes 0. For example, " 2 " parses to 2 and
                // "ok" gives 0.
                VideoRiskResult(
                    status = data.status.orEmpty().trim().toIntOrNull() ?: 0,
                    message = data.msg.orEmpty(),
                )
            }
    }
}
