/*
 * Turns a video URI into a JPEG of its first frame under filesDir/cover_frame, and deletes such
 * files. extractFirstFrame runs on the IO dispatcher and takes the first non-null bitmap from a
 * sync-frame lookup, then an exact-frame lookup, then the API 29+ thumbnail. The helpers return
 * null instead of throwing, so a Result failure comes only from no bitmap, a write error or an
 * empty output file. deleteCoverFrame only removes files whose parent directory is named
 * cover_frame, which is where extractFirstFrame writes.
 */
package com.peldavex.ai.compose.feature.case_.util

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.util.Size
import appContext.AppContextHolder
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 封面帧提取工具：视频提帧（MediaMetadataRetriever / 缩略图）与封面帧文件清理。
 */
object CoverMediaUtils {
    /** 按 [option] 取视频开头的帧，失败时返回 null。 */
    private fun extractFrameAt(
        app: android.app.Application,
        videoUri: String,
        option: Int,
    ): Bitmap? = runCatching {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(app, Uri.parse(videoUri))
            retriever.getFrameAtTime(0, option)
        } finally {
            // Release failures are ignored so they cannot turn an already found frame into null.
            runCatching { retriever.release() }
        }
    }.getOrNull()

    /**
     * 通过 [android.content.ContentResolver.loadThumbnail] 取缩略图（仅 API 29+，否则返回 null）；
     * 尺寸取视频宽高，读不到时使用 1080x1080。
     */
    private fun loadThumbnailFrame(app: android.app.Application, videoUri: String): Bitmap? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return null
        val uri = runCatching { Uri.parse(videoUri) }.getOrNull() ?: return null
        val sizeMaybe = runCatching {
            val ret = MediaMetadataRetriever()
            try {
                ret.setDataSource(app, uri)
                val w = ret.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull()
                val h = ret.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull()
                when {
                    // Both dimensions must parse and be positive; for example, width "1920" with
                    // the height missing gives null, and the 1080x1080 fallback is used.
                    w != null && h != null && w > 0 && h > 0 -> w to h
                    else -> null
                }
            } finally {
                runCatching { ret.release() }
            }
        }.getOrNull()
        val size = sizeMaybe ?: (1080 to 1080)
        return runCatching {
            app.contentResolver.loadThumbnail(uri, Size(size.first, size.second), null)
        }.getOrNull()
    }

    /**
     * 删除封面帧文件（仅删除 cover_frame 目录下的文件）。 */
    fun deleteCoverFrame(path: String?) {
        // A null or blank path returns early, which also makes the later path!! non-null.
        if((path ?: "").isBlank()) return
        runCatching {
            val f = File(path!!)
            // For example, files/cover_frame/frame_1.jpg is deleted, while files/other/frame_1.jpg
            // is kept.
            if (f.exists() && f.parentFile?.name == "cover_frame") {
                f.delete()
            }
        }
    }

    /**
     * 删除单文件，静默忽略异常。
     */
    fun deleteFile(file: File?) {
        runCatching { if (file != null && file.exists()) { file.delete() } }
    }


    /**
     * 提取第一帧封面（单次 [Result]）：先 `CLOSEST_SYNC`，再 `CLOSEST`，再 [loadThumbnailFrame]（API29+）兜底。
     * 三级全失败时返回 Failure；成功时返回文件绝对路径。
     */
    suspend fun extractFirstFrame(videoUri: String): Result<String> = withContext(Dispatchers.IO) {
        runCatching {
            val app = AppContextHolder.application
            val bitmap = extractFrameAt(app, videoUri, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                ?: extractFrameAt(app, videoUri, MediaMetadataRetriever.OPTION_CLOSEST)
                ?: loadThumbnailFrame(app, videoUri)
                ?: throw IllegalStateException("该视频无法读取封面，请换一个视频")
            val frameDir = File(app.filesDir, "cover_frame").apply { mkdirs() }
            val out = File(frameDir, "frame_${System.currentTimeMillis()}.jpg")
            // use closes the stream before the length check, so the size reflects every written
            // byte.
            FileOutputStream(out).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            }
            // The bitmap is recycled right after compressing because only the file path leaves
            // this method.
            bitmap.recycle()
            if (out.length() <= 0L) {
                throw IllegalStateException("该视频无法读取封面，请换一个视频")
            }
            out.absolutePath
        }
    }
}
