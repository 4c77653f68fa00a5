/*
 * Pages through the user's ban list under "user/myBanList", and each Data is one listed user.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class UserMyBanListApi:Keyed {

    private var page: Int? = null
    private var page_size: Int? = null

    fun setPage(page: Int?) {
        this.page = page
    }

    fun setPageSize(page_size: Int?) {
        this.page_size = page_size
    }

    override fun getCacheKey(): String = "user/myBanList"

    /**
     * Totals are strings defaulting to "0". is_follow, total_ai and total_message are private, so
     * callers can read only the image, id, nickname, fans and story counts.
     */
    data class Data(
        val head_image: String? = "",
        val id: String? = "0",
        private val is_follow: Int? = 0,
        val nickname: String? = "",
        private val total_ai: String? = "0",
        val total_fans: String? = "0",
        val total_case_story: String? = "0",
        private val total_message: String? = "0",
    )
}
