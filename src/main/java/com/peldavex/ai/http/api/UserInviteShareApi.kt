/*
 * Keyed as "user/inviteShare" with no inputs, and Data holds the invite_url to share.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class UserInviteShareApi:Keyed {

    override fun getCacheKey(): String = "user/inviteShare"

    data class Data(
        val invite_url: String? = "",
    )
}
