package com.peldavex.ai.util

import java.io.File
import kotlinx.coroutines.delay

/**
 * 音频缓存操作
 */
object AudioCache {

    // 正在预下载的地址
    private val prefetching = HashSet<String>()
    private val lock = Any()

    /** 静默预下载 */
    suspend fun prefetch(safeUrl: String) {
        try {
            delay(1500)
            val dst = File(getCachePath(safeUrl))
            val tmp = File(dst.absolutePath + ".part")

            // A leftover part file would otherwise pass the length check below.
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
            // Runs even on cancellation or a failed download, so the same address can be
            // prefetched again.
            synchronized(lock) { prefetching.remove(safeUrl) }
        }
    }
}
