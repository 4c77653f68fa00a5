/*
 * Describes a paged fans-list request whose key is the endpoint path, and Data models one returned
 * user entry.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 * 我的粉丝列表。user/myFans
 */
class UserMyFansApi : Keyed {

    var page: Int? = null

    var page_size: Int? = null

    override fun getCacheKey(): String = "user/myFans"

    /**
     * Defaults fill any argument left out, and ids and counts are held as strings while is_follow
     * is an Int.
     */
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
