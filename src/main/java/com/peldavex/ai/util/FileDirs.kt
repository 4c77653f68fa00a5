package com.peldavex.ai.util

import android.content.Context
import java.io.File

/** 应用内的缓存目录。 */
object FileDirs {
    /** 语音缓存目录（以 / 结尾）。 */
    fun voiceCacheDir(context: Context): String {
        val dir = File(context.cacheDir, "voice")
        dir.mkdirs()
        return dir.absolutePath + File.separator
    }
}
