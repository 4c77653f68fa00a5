package com.peldavex.ai.http.api

import net.request.Keyed

/** 系统 / 通知消息全部已读（biz_type 0 系统，2 通知）；互动消息用 MessageInteractionAllReadApi。 */
class MessageAllReadApi : Keyed {
    override fun getCacheKey(): String = "message/messageAllRead"
    var biz_type: String? = null
}
