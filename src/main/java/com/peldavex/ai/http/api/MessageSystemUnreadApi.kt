/*
 * A fixed key plus a Data shape whose nullable unread_count defaults to 0.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class MessageSystemUnreadApi : Keyed {
    override fun getCacheKey(): String = "message/unreadMessageCount"
    data class Data(
        val unread_count: Int? = 0 // 用户的未读消息数量
    )
}
