package com.peldavex.ai.http.api

import net.request.Keyed

/** 互动消息列表（评论 / 回复 / 点赞评论），分页同系统消息。 */
class MessageInteractionListApi : Keyed {
    override fun getCacheKey(): String = "message/interactionMessage"
    var page: String? = null
    var page_size: String? = null

    data class UserInfo(val head_image: String? = "", val nickname: String? = "") {
        val headImage get() = head_image
    }

    data class ReplyCommentInfo(
        val id: String? = "",
        val title: String? = "",
        val content: String? = "",
        val cate: List<String>? = null,
        val difficulty: String? = "",
        val cover_img: String? = ""
    ) {
        val coverImg get() = cover_img
    }

    data class Item(
        val id: String? = "",
        val content: String? = "",
        val reply_type: Int? = 1,      // 1 评论案件，2 回复评论，3 赞了评论
        val relation_id: String? = "",
        val user_info: UserInfo? = null,
        val reply_comment_info: ReplyCommentInfo? = null,
        val is_read: String? = "0",
        val created_at_ago: String? = ""
    ) {
        val replyType get() = reply_type
        val relationId get() = relation_id
        val userInfo get() = user_info
        val replyCommentInfo get() = reply_comment_info
        val isRead get() = is_read
        val createdAtAgo get() = created_at_ago
    }

    data class Data(val total: Int = 0, val data_list: List<Item>? = null)
}
