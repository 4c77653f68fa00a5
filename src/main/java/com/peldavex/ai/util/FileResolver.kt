/*
 * Turns app folders and path or uri strings into files. The two folder getters create their
 * folders under filesDir or cacheDir when missing and return the path. resolveFile maps plain
 * paths and file uris to a File and content uris to a ContentUriFile. A content file is named from
 * the provider's display name plus an extension from its MIME type, and any other scheme gives
 * null.
 */
package com.peldavex.ai.util

import android.app.Application
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import upload.ContentUriFile
import java.io.File

object FileResolver {

    fun getDownloadDir(context: Application): String {
        val dir = File(context.filesDir.absolutePath, "/record/download/")
        if (!dir.exists()) dir.mkdirs()
        return dir.path
    }

    /** The audio cache folder under cacheDir, with a trailing separator (callers append the name). */
    fun getCacheDir(context: Application): String {
        val dir = File(context.cacheDir, "audio")
        if (!dir.exists()) dir.mkdirs()
        return dir.path + File.separator
    }

    fun resolveFile(context: Application, path: String?): File? {
        if (path.isNullOrBlank()) return null
        val uri = Uri.parse(path)
        val scheme = uri.scheme?.lowercase()

        return when (scheme) {
            "file", null -> File(uri.path ?: path)
            "content" -> {
                // A failed query or an empty cursor leaves the name empty.
                val displayNameRaw = runCatching {
                    context.contentResolver.query(
                        uri,
                        arrayOf(OpenableColumns.DISPLAY_NAME),
                        null,
                        null,
                        null
                    )?.use { c ->
                        if (c.moveToFirst()) c.getString(0) else null
                    }
                }.getOrNull().orEmpty()

                val contentType = runCatching { context.contentResolver.getType(uri) }.getOrNull()
                // When MimeTypeMap has no extension, video types fall back to mp4, image/gif to
                // gif, and anything else, including a missing type, to jpg.
                val ext = contentType
                    ?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
                    ?.takeIf { it.isNotBlank() }
                    ?: when {
                        contentType?.startsWith("video/") == true -> "mp4"
                        contentType == "image/gif" -> "gif"
                        else -> "jpg"
                    }

                var displayName = displayNameRaw
                    .trim()
                    .trim('.')

                fun needAppendExtension(name: String): Boolean {
                    val rawExt = name.substringAfterLast('.', "")
                    // Example: report.pdf keeps its name, while photo (no dot) and notes.v1_final
                    // (underscore) get the extension appended.
                    val validExt = rawExt.length in 2..5 && rawExt.all { it.isLetterOrDigit() }
                    return !validExt
                }

                if (displayName.isEmpty()) {
                    // An empty name is replaced by a timestamped one, such as upload_<millis>.jpg.
                    displayName = "upload_${System.currentTimeMillis()}.$ext"
                } else if (needAppendExtension(displayName)) {
                    displayName = "$displayName.$ext"
                }

                ContentUriFile(context, uri, displayName)
            }

            else -> null
        }
    }
}
