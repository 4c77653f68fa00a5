/*
 * A fixed key, a nullable tag filter and Int paging fields; Data models one entry with a name,
 * duration, path and url.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class MusicLibraryOfficialApi : Keyed {
    override fun getCacheKey(): String = "musicLibrary/official"
    var tag: String? = null
    /**
     * These are Ints here, unlike the String paging fields of MessageSystemListApi.
     */
    var page: Int? = null
    var page_size: Int? = null
    data class Data(
        val created_at: String? = "",
        val duration: Int? = 0,
        val id: Int? = 0,
        val name: String? = "",
        val path: String? = "",
        val resource_id: Int? = 0,
        val tag: String? = "",
        val updated_at: String? = "",
        val url: String? = ""
    )
}
