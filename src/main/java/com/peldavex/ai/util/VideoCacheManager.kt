package com.peldavex.ai.util

import androidx.media3.datasource.cache.Cache

/** 视频缓存：播放出错时从这里删掉该地址的缓存；未设置时为 null。 */
object VideoCacheManager {
    @Volatile
    var instance: Cache? = null
}
