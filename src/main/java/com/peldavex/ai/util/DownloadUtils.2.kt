package com.peldavex.ai.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object DownloadUtils {

    interface DownloadListener {
        fun onSuccess()
        fun onFailure(reason: String)
    }

    /**
     * Suspends until downloadInternal returns, with the work running on the IO dispatcher. The
     * listener may be null.
     */
    suspend fun downloadAsync(url: String, dest: String, listener: DownloadListener?) {
        withContext(Dispatchers.IO) {
            downloadInternal(url, dest, listener)
        }
    }
}
