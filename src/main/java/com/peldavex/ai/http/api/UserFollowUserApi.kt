/*
 * Holds the user_id of the user to follow, under the "user/followUser" key.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class UserFollowUserApi:Keyed {

    private var user_id: String? = null

    fun setUserId(user_id: String?) {
        this.user_id = user_id
    }

    override fun getCacheKey(): String = "user/followUser"
}
