package com.peldavex.ai.http.api

import net.request.Keyed

/**
 * 分享推广活动
 */
class SpreadActivityShareApi : Keyed {

    var activity_id: String? = null
    private var image_ids: List<String>? = null
    var topic: String? = null

    /** Keeps only non-blank ids; an empty result is stored as null. */
    fun setImageIds(list: ArrayList<String>) {
        val filtered = list.filter { it.isNotBlank() }
        // Example: ["a", " "] keeps ["a"]; ["", " "] leaves image_ids null rather than an empty
        // list.
        image_ids = if (filtered.isEmpty()) null else filtered
    }

    data class Bean(private val id: String? = "")

    override fun getCacheKey(): String {
        return "spreadActivity/shareActivity"
    }
}
