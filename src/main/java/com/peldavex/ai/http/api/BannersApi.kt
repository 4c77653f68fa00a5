/*
 * Carries one optional source number under the fixed key "common_api/banners", and Data describes
 * a banner entry.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class BannersApi : Keyed {
    private var source: Int? = null

    fun setSource(source: Int?) {
        this.source = source
    }

    override fun getCacheKey(): String = "common_api/banners"

    /**
     * image_id defaults to the id given in the same constructor call, so Data(id = 7) has image_id
     * 7, while Data() sets both to 0.
     */
    data class Data(
        val id: Int? = 0,
        val title: String? = "",
        val image_id: Int? = id,
        val type: String? = "",
        val position: String? = "",
        val content: String? = null,
        val url: String? = null,
        val status: String? = "",
        val image: String? = ""
    )
}
