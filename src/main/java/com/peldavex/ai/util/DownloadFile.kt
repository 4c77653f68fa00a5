package com.peldavex.ai.util

import java.io.File

/** 把 [url] 下载到 [path]（经 [DownloadUtils]）；文件落地后回调 [onDone]。 */
suspend fun downloadFile(url: String, path: String, onDone: (String) -> Unit) {
    DownloadUtils.downloadAsync(url, path, null)
    val file = File(path)
    if (file.exists() && file.length() > 0L) onDone(path)
}
