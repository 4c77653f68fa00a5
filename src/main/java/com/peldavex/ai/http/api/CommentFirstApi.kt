/*
 * Describes a paged comment query keyed by relation_id, and the shape of its reply. Bean wraps a
 * list of top-level Data entries. Each Data carries a preview list of Child replies, and both
 * types carry a UserInfo for their author. Child also has reply_user. Every response field is
 * nullable with a default. Each camelCase getter just returns the matching snake_case property.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class CommentFirstApi : Keyed {
    override fun getCacheKey(): String = "comment/first"
    var relation_id: String? = null
    var page: String? = null
    var page_size: String? = null

    /**
     * Stays null unless setDefaultType is called, which sets it to "2". It has no getter.
     */
    private var type: String? =null
    fun setDefaultType() {
        type = "2"
    }

    /**
     * total defaults to total_comment, so Bean(total_comment = 5) gives total 5 unless total is
     * passed explicitly. Passing total = null keeps it null.
     */
    data class Bean(
        val total_comment: Int? = 0,
        val total: Int? = total_comment,
        val data_list: List<Data>? = emptyList(),
    ) {
        val totalComment: Int? get() = total_comment
        val dataList: List<Data>? get() = data_list
    }

    /**
     * Flag-like fields such as is_top, is_own and is_like are strings defaulting to "0", while
     * child_count is an Int defaulting to 0.
     */
    data class Data(
        val id: String? = "",
        val pid: String? = "0",
        val type: String? = "",
        val relation_id: String? = "",
        val reply_id: String? = "0",
        val reply_user_id: String? = "0",
        val content: String? = "",
        val is_top: String? = "0",
        val status: String? = "1",
        val create_user: String? = "",
        val is_own: String? = "0",
        val is_author: String? = "0",
        val is_like: String? = "0",
        val like: String? = "0",
        val child_count: Int? = 0,
        val create_time: String? = "",
        val user_info: UserInfo? = null,
        val child: List<Child>? = emptyList(),
    ) {
        val isTop: String? get() = is_top
        val isOwn: String? get() = is_own
        val isAuthor: String? get() = is_author
        val isLike: String? get() = is_like
        val createTime: String? get() = create_time
        val userInfo: UserInfo? get() = user_info
        val childCount: Int? get() = child_count
    }

    /**
     * Same fields as Data without child_count and child, plus reply_user. CommentChildApi.Bean
     * reuses this type for its list.
     */
    data class Child(
        val id: String? = "",
        val pid: String? = "0",
        val type: String? = "",
        val relation_id: String? = "",
        val reply_id: String? = "0",
        val reply_user_id: String? = "0",
        val content: String? = "",
        val is_top: String? = "0",
        val status: String? = "1",
        val create_user: String? = "",
        val is_own: String? = "0",
        val is_author: String? = "0",
        val is_like: String? = "0",
        val like: String? = "0",
        val create_time: String? = "",
        val user_info: UserInfo? = null,
        val reply_user: UserInfo? = null,
    ) {
        val isTop: String? get() = is_top
        val isOwn: String? get() = is_own
        val isAuthor: String? get() = is_author
        val isLike: String? get() = is_like
        val createTime: String? get() = create_time
        val userInfo: UserInfo? get() = user_info
        val replyUser: UserInfo? get() = reply_user
    }

    /**
     * Only head_image gets a camelCase alias.
     */
    data class UserInfo(
        val id: String? = "",
        val head_image: String? = "",
        val nickname: String? = "",
    ) {
        val headImage: String? get() = head_image
    }
}
