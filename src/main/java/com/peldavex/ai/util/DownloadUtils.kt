/*
 * Downloads a URL to a local file on the IO dispatcher and reports the result to an optional
 * listener on the main dispatcher. downloadAsync hands off to downloadInternal, which rejects null
 * or empty arguments, skips the request when a non-empty file already exists, and otherwise
 * streams the response into a sibling ".download" file that is renamed onto the destination.
 */
package com.peldavex.ai.util

import http.AppContext
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object DownloadUtils {

    /**
     * Callbacks are invoked on Dispatchers.Main; onSuccess receives the destination's absolute
     * path.
     */
    interface DownloadListener {
        fun onFailure()
        fun onSuccess(path: String)
    }

    suspend fun downloadAsync(url: String, dest: String, listener: DownloadListener?) {
        withContext(Dispatchers.IO) {
            downloadInternal(url, dest, listener)
        }
    }

    private suspend fun downloadInternal(url: String?, path: String?, listener: DownloadListener?) {
        withContext(Dispatchers.IO) {
            if (url.isNullOrEmpty() || path.isNullOrEmpty()) {
                withContext(Dispatchers.Main) { listener?.onFailure() }
                return@withContext
            }
            val dst = File(path)
            // A zero-length file counts as missing and is downloaded again.
            if (dst.exists() && dst.length() > 0L) {
                withContext(Dispatchers.Main) { listener?.onSuccess(dst.absolutePath) }
                return@withContext
            }

            // Writing to a temporary sibling keeps partial data out of dst, which only changes
            // through the rename below.
            val tmp = File("${dst.absolutePath}.download")
            try {
                // Switches to the main thread before the request; the listener gets no call here.
                withContext(Dispatchers.Main) { listener?.let { } }
                val client: OkHttpClient = AppContext.instance.client!!
                val request = Request.Builder().url(url).build()
                // execute blocks the current IO thread until the server answers.
                val response: Response = client.newCall(request).execute()
                if (!response.isSuccessful) {
                    withContext(Dispatchers.Main) {
                        listener?.let {
                            val code = response.code
                            it.onFailure()
                        }
                    }
                    return@withContext
                }

                dst.parentFile?.mkdirs()
                // Clears leftovers from an earlier attempt, ignoring a failed delete.
                runCatching { if (tmp.exists()) tmp.delete() }
                // With no body nothing is written, so tmp stays empty and the check below reports
                // failure.
                response.body?.source()?.inputStream()?.use { ins ->
                    FileOutputStream(tmp).use { fos ->
                        ins.copyTo(fos)
                    }
                }

                // renameTo returns false instead of throwing, so a failed rename also ends in
                // onFailure.
                if (tmp.length() > 0L && tmp.renameTo(dst)) {
                    withContext(Dispatchers.Main) { listener?.onSuccess(dst.absolutePath) }
                } else {
                    runCatching { tmp.delete() }
                    withContext(Dispatchers.Main) { listener?.onFailure() }
                }
            } catch (e: Exception) {
                // Any request or write error removes the temporary file before reporting failure.
                runCatching { if (tmp.exists()) tmp.delete() }
                withContext(Dispatchers.Main) {
                    listener?.let {
                        val msg = e.message
                        it.onFailure()
                    }
                }
            }
        }
    }
}
