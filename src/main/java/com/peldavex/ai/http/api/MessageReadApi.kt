package com.peldavex.ai.http.api

import net.request.Keyed

/** 通知 / 互动消息单条已读（biz_type 1 互动，2 通知）；系统消息用 MessageSystemReadApi。 */
class MessageReadApi : Keyed {
    override fun getCacheKey(): String = "message/messageRead"
    var biz_type: String? = null
    var message_id: String? = null
}
