package com.peldavex.ai.compose.core.ui.component.image

/**
 * In-memory cache for image width/height ratios, keyed by image URL.
 *
 * Note: this cache does not persist across process death.
 */
object AspectRatioCache {

    // Use an LRU cache to prevent unbounded memory growth.
    private class LruRatioMap : LinkedHashMap<String, Float>(64, 0.75f, true) {
        private val maxSize = 300

        /**
         * Access order is on, so once the map passes 300 entries the least recently read or
         * written URL is dropped.
         */
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Float>?): Boolean {
            return size > maxSize
        }
    }

    private val cache = LruRatioMap()

    /**
     * Reads must be synchronized too, because an access-ordered get reorders the map.
     */
    @Synchronized
    fun getRatio(url: String?): Float? {
        val key = url?.takeIf { it.isNotBlank() } ?: return null
        return cache[key]
    }

    @Synchronized
    fun putRatio(url: String?, widthPx: Int, heightPx: Int) {
        val key = url?.takeIf { it.isNotBlank() } ?: return
        // Zero or negative sizes are ignored, so the ratio never divides by zero. For example,
        // 1080 × 720 stores 1.5.
        if (widthPx <= 0 || heightPx <= 0) return
        cache[key] = widthPx.toFloat() / heightPx.toFloat()
    }

    /** Stores a ratio already worked out as width over height; zero or negative ratios are ignored. */
    @Synchronized
    fun putRatio(url: String?, ratio: Float) {
        val key = url?.takeIf { it.isNotBlank() } ?: return
        if (ratio <= 0f) return
        cache[key] = ratio
    }

    /** 广场卡片调用的名字（同 putRatio）。 */
    fun setRatio(url: String?, ratio: Float) = putRatio(url, ratio)
}
