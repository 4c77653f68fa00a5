/*
 * Describes a paged system-message request: a fixed key, nullable page and page_size strings, and
 * Item/Data shapes for the returned messages.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class MessageSystemListApi : Keyed {
    override fun getCacheKey(): String = "message/systemMessage"
    var page: String? = null
    var page_size: String? = null
    data class Item(
        val id: String? = "",          // 消息ID
        val title: String? = "",       // 消息标题
        val content: String? = "",     // 消息内容
        val image_url: String? = "",   // 图片URL
        val is_read: Int? = 0,         // 是否已读
        val create_time: String? = "", // 创建时间
        val created_at_ago: String? = ""
    ) {
        /**
         * These camel-case aliases return the snake_case values unchanged, so isRead is still a
         * nullable Int.
         */
        val isRead get() = is_read
        val imageUrl get() = image_url
        val createdAtAgo get() = created_at_ago
    }

    data class Data(
        val total: Int = 0,         // 总条数
        val data_list: List<Item>? = null
    )

}
