/*
 * Paged request for the followed-users list whose key is the endpoint path; Data has the same
 * shape as the fans entry.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 * 我的关注列表。user/myFollow
 */
class UserMyFollowApi : Keyed {

    /**
     * Stays null until the caller sets it, so paging is left unspecified by default.
     */
    var page: Int? = null

    var page_size: Int? = null

    override fun getCacheKey(): String = "user/myFollow"

    data class Data(
        val code: String? = "",
        val from_user_id: String? = "0",
        val head_image: String? = "",
        val id: String? = "0",
        val is_follow: Int? = 0,
        val nickname: String? = "",
        val story_count: String? = "",
        val total_fans: String? = "0"
    )
}
