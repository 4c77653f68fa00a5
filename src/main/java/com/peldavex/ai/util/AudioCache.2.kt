package com.peldavex.ai.util

import appContext.AppContextHolder
import com.tencent.bugly.proguard.o1_2
import common.ComposeColorUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.File

object AudioCache {
    private val lock = Any()
    private val prefetching = LinkedHashSet<String>()
    /**
     * SupervisorJob keeps one failed download from cancelling the scope. Later prefetches still
     * launch.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

    private fun getCachePath(url: String): String {
        val context = AppContextHolder.getApplication()
        // The same url always hashes to the same file name, so repeated calls find the earlier
        // download. The extension is always .mp3.
        val hashed = ComposeColorUtils.md5("audio_$url")
        return "${FileResolver.getDownloadDir(context)}$hashed.mp3"
    }

    fun getCachedPath(url: String?): String? {
        if (url == null || !o1_2.V(url)) return null
        // A zero-length file counts as not cached, the same as a missing one.
        val file = File(getCachePath(url)).takeIf { it.exists() && it.length() > 0L } ?: return null
        return file.absolutePath
    }

    /**
     * 在后台把 BGM 下载到本地，返回可用播放地址（本地路径或原 URL）。
     * 重复调用不会重复下载。
     */
    fun prefetch(url: String): String {
        url.takeIf { o1_2.V(it) }?.let { getCachedPath(it) }?.let { return it }
        val target = url.takeIf { o1_2.V(it) } ?: return url
        if (getCachedPath(target) != null) return target
        synchronized(lock) {
            // The url is already in `prefetching`, so its download is still running. Return the
            // remote url instead of starting a second download.
            if (!prefetching.add(target)) return url
        }
        scope.launch {
            runCatching { DownloadUtils.downloadAsync(target, getCachePath(target), null) }
            // Removed whether the download succeeded or not, because runCatching swallows
            // failures. A later call can then retry.
            synchronized(lock) { prefetching.remove(target) }
        }
        // The first call for an uncached url returns the remote url. Only later calls get the
        // local path.
        return url
    }

    fun deleteCache(url: String?) {
        if (url == null || !o1_2.V(url)) return
        runCatching {
            File(getCachePath(url)).takeIf { it.exists() }?.delete()
            // Also removes the `.part` file kept beside the cache path.
            File("${getCachePath(url)}.part").takeIf { it.exists() }?.delete()
        }
    }
}
