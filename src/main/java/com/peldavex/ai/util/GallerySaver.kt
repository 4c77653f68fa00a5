/*
 * Writes a bitmap as a PNG into an album folder under Pictures and reports the outcome as a
 * SaveResult. From API 29 on it inserts a MediaStore row marked pending, streams the image into it
 * and then clears the pending flag. Below API 29 it checks WRITE_EXTERNAL_STORAGE, writes a file
 * under the public Pictures directory, picking a numbered name if needed, and asks the media
 * scanner to index it. Both paths remove what they created when writing fails. Only the overload
 * that takes displayName turns thrown exceptions into Failed.
 */
package com.peldavex.ai.util

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 图片相册
 */
object GallerySaver {

    /**
     * Prefix for generated names, giving ZTL_ followed by a yyyyMMdd_HHmmss timestamp.
     */
    private const val SAVE_NAME_PREFIX = "ZTL_"
    private const val SAVE_ALBUM_NAME = "\u4fa6\u63a2\u5f55"
    private const val DEFAULT_IMAGE_EXTENSION = ".png"
    private const val DEFAULT_IMAGE_MIME_TYPE = "image/png"
    private const val PNG_QUALITY = 100

    /**
     * Success holds a content URI on API 29+ and a file URI below it. NeedWritePermission comes
     * only from the pre-29 path.
     */
    sealed interface SaveResult {
        data class Success(val uri: Uri) : SaveResult
        data object NeedWritePermission : SaveResult
        data class Failed(val reason: String) : SaveResult
    }

    suspend fun saveToGallery(context: Context, bitmap: Bitmap, displayName: String): SaveResult =
        withContext(Dispatchers.IO) {
            val appContext = context.applicationContext
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    saveToMediaStore(appContext, bitmap, displayName)
                } else {
                    // Android 10 以下
                    saveToPictures(appContext, bitmap, displayName)
                }
            } catch (e: Throwable) {
                SaveResult.Failed(e.message ?: "保存失败")
            }
        }

    suspend fun saveToGallery(context: Context, bitmap: Bitmap): SaveResult {
        // Locale.US keeps the digits ASCII. Names only go down to the second, so two saves in the
        // same second share a base name, and the pre-29 path then adds (1), (2) and so on.
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val name = "${SAVE_NAME_PREFIX}$timestamp"
        return withContext(Dispatchers.IO) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveToMediaStore(context, bitmap, name)
            } else {
                saveToPictures(context, bitmap, name)
            }
        }
    }

    private fun saveToMediaStore(context: Context, bitmap: Bitmap, name: String): SaveResult {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "$name$DEFAULT_IMAGE_EXTENSION")
            put(MediaStore.Images.Media.MIME_TYPE, DEFAULT_IMAGE_MIME_TYPE)
            put(
                MediaStore.Images.Media.RELATIVE_PATH,
                "${Environment.DIRECTORY_PICTURES}/${SAVE_ALBUM_NAME}"
            )
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }
        val resolver = context.contentResolver
        val insertedUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: return SaveResult.Failed("无法访问系统相册")

        val writeResult = runCatching {
            // A null output stream and a failed compress both throw, so the single failure branch
            // below handles both.
            resolver.openOutputStream(insertedUri)?.use { out ->
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, PNG_QUALITY, out)) {
                    throw IOException("图片编码失败")
                }
                out.flush()
            } ?: throw IOException("无法打开相册输出流")
        }

        if (writeResult.isFailure) {
            val failure = writeResult.exceptionOrNull()
            // Deletes the pending row that holds the partial write. A failed delete is ignored, so
            // the original write error is the one reported.
            runCatching { resolver.delete(insertedUri, null, null) }
            return SaveResult.Failed(failure?.message ?: "写入相册失败")
        }

        // values is reused with only IS_PENDING=0, which publishes the image. update runs outside
        // runCatching, so its exceptions propagate.
        values.clear()
        values.put(MediaStore.Images.Media.IS_PENDING, 0)
        resolver.update(insertedUri, values, null, null)
        return SaveResult.Success(insertedUri)
    }

    @Suppress("DEPRECATION")
    private fun saveToPictures(context: Context, bitmap: Bitmap, name: String): SaveResult {
        val writePermissionGranted =
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED
        if (!writePermissionGranted) return SaveResult.NeedWritePermission

        val baseDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            SAVE_ALBUM_NAME
        )
        if (!baseDir.exists() && !baseDir.mkdirs()) {
            return SaveResult.Failed("创建相册目录失败")
        }

        val fileName = "$name$DEFAULT_IMAGE_EXTENSION"
        val dstFile0 = File(baseDir, fileName)
        // If a.png exists, it tries a(1).png, then a(2).png and so on until a name is free.
        val target = if (!dstFile0.exists()) dstFile0 else {
            var i = 1
            val base = fileName.substringBeforeLast('.', fileName)
            val ext = fileName.substringAfterLast('.', "")
            var candidate: File
            while (true) {
                candidate = File(baseDir, if (ext.isEmpty()) "$base($i)" else "$base($i).$ext")
                if (!candidate.exists()) break
                i += 1
            }
            candidate
        }

        val writeResult = runCatching {
            target.outputStream().use {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, PNG_QUALITY, it)) {
                    throw IOException("图片编码失败")
                }
                it.flush()
            }
        }

        if (writeResult.isFailure) {
            runCatching { target.delete() }
            return SaveResult.Failed(writeResult.exceptionOrNull()?.message ?: "写入相册失败")
        }

        // Scanning is best effort and has no callback, so the result does not wait for indexing.
        runCatching {
            MediaScannerConnection.scanFile(
                context,
                arrayOf(target.absolutePath),
                arrayOf(DEFAULT_IMAGE_MIME_TYPE),
                null
            )
        }
        return SaveResult.Success(Uri.fromFile(target))
    }
}
