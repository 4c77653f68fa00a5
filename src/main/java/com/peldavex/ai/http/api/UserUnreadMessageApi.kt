/*
 * Parameterless query for whether unread messages exist, where Data holds one nullable flag that
 * defaults to false.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 * 获取用户未读信息。user/unreadMessageCount
 */
class UserUnreadMessageApi : Keyed {

    override fun getCacheKey(): String = "user/unreadMessageCount"

    data class Data(
        /** 是否有未读消息 */
        val unread_message: Boolean? = false,
    )
}
