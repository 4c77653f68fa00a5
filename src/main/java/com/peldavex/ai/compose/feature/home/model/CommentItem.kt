package com.peldavex.ai.compose.feature.home.model

/**
 * 首层评论/子回复项。
 * 同时用于首层评论（带 [subComments] 字段）和子回复（[subComments] 为空）。
 */
data class CommentItem(
    val id: String,
    val parentId: String = "0",
    val userName: String,
    val avatarUrl: String = "",
    val isAuthor: Boolean = false,
    val isTop: Boolean = false,
    val isMe: Boolean = false,
    val content: String,
    val timeDesc: String,
    val likeCount: Int = 0,
    val isLiked: Boolean = false,
    /** 被回复的用户名，首层评论为 null */
    val replyToUserName: String? = null,
    /** 仅首层评论有值，子回复列表为空 */
    val subComments: List<CommentItem> = emptyList(),
    /** 子回复总数 */
    val subCommentTotalCount: Int = 0,
)
