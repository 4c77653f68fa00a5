/*
 * Keeps local copies of remote audio URLs, each stored as an MD5-named .mp3 in the download
 * directory, and returns the local path once a non-empty file exists. prefetch starts a background
 * download and records the URL in prefetching under lock, so repeat calls do not start another
 * one. prefetchSilently downloads through a .part file and clears the URL's entry when it
 * finishes.
 */
package com.peldavex.ai.util

import appContext.AppContextHolder
import hashing.md5Hex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File

/**
 * 音频缓存操作
 */
object AudioCache {

    // 正在预下载的地址
    private val prefetching = LinkedHashSet<String>()
    private val lock = Any()
    private val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    /** Only network addresses are downloaded into the cache; local paths play as they are. */
    private fun isRemoteUrl(url: String): Boolean =
        url.startsWith("http://", ignoreCase = true) || url.startsWith("https://", ignoreCase = true)

    /**
     * The same URL always maps to the same file name, so a later lookup finds an earlier download.
     */
    private fun getCachePath(url: String): String {
        val context = AppContextHolder.getApplication()
        val hashed = md5Hex("audio_$url")
        return "${FileResolver.getDownloadDir(context)}$hashed.mp3"
    }

    fun getCachedPath(url: String?): String? {
        if (url == null || !isRemoteUrl(url)) return null
        // A zero-byte file counts as not cached.
        val file = File(getCachePath(url)).takeIf { it.exists() && it.length() > 0L } ?: return null
        return file.absolutePath
    }

    /**
     * 在后台把 BGM 下载到本地，返回可用播放地址（本地路径或原 URL）。
     * 重复调用不会重复下载。
     */
    @JvmStatic
    fun prefetch(url: String): String {
        url.takeIf { isRemoteUrl(it) }?.let { getCachedPath(it) }?.let { return it }
        val target = url.takeIf { isRemoteUrl(it) } ?: return url
        if (getCachedPath(target) != null) return target
        synchronized(lock) {
            // add returns false when the URL is already being downloaded, so no second download
            // starts.
            if (!prefetching.add(target)) return url
        }
        scope.launch {
            runCatching { DownloadUtils.downloadAsync(target, getCachePath(target), null) }
            // Download failures are swallowed, and the entry is removed either way so a later call
            // can try again.
            synchronized(lock) { prefetching.remove(target) }
        }
        return url
    }

    /** 静默预下载 */
    suspend fun prefetchSilently(safeUrl: String) {
        try {
            delay(1500)
            val dst = File(getCachePath(safeUrl))
            val tmp = File(dst.absolutePath + ".part")

            runCatching { if (tmp.exists()) tmp.delete() }

            // 等待下载完成
            DownloadUtils.downloadAsync(safeUrl, tmp.absolutePath, null)

            // 下载完成后再替换，避免读到半文件
            if (tmp.exists() && tmp.length() > 0) {
                dst.parentFile?.mkdirs()
                runCatching {
                    if (dst.exists()) dst.delete()
                    tmp.renameTo(dst)
                }
            }
        } finally {
            // Runs even on failure or cancellation, so the URL never stays marked as in flight.
            synchronized(lock) { prefetching.remove(safeUrl) }
        }
    }

    @JvmStatic
    fun deleteCache(url: String?) {
        if (url == null || !isRemoteUrl(url)) return
        runCatching {
            // Removes both the finished file and any leftover .part temp file; errors are ignored.
            File(getCachePath(url)).takeIf { it.exists() }?.delete()
            File("${getCachePath(url)}.part").takeIf { it.exists() }?.delete()
        }
    }
}
