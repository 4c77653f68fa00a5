/*
 * Unfollow request in which user_id can be set directly or through setUserId, which only assigns
 * it.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 * 取消关注。user/unFollowUser
 */
class UserUnFollowUserApi : Keyed {

    /** 取消关注的用户 ID */
    var user_id: String? = null

    fun setUserId(user_id: String?) {
        this.user_id = user_id
    }

    override fun getCacheKey(): String = "user/unFollowUser"
}
