package com.peldavex.ai.http.api

import net.request.Keyed

/** 通知 / 互动消息未读数：biz_type 1 互动，2 通知。 */
class MessageNoticeUnreadApi : Keyed {
    override fun getCacheKey(): String = "message/noticeUnreadMessageCount"
    var biz_type: String? = null

    data class Data(val unread_count: Int? = 0)
}
