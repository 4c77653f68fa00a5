/*
 * Converts comment DTOs from CommentFirstApi into CommentItem. Null strings become empty, only the
 * exact string "1" counts as a true flag, and like counts are parsed as integers. The top-level
 * mapper sends each child entry through the child mapper, so both levels map their shared fields
 * the same way. Also holds a fixed sample list.
 */
package com.peldavex.ai.compose.feature.home.model

import com.peldavex.ai.http.api.CommentFirstApi

/** DTO 中表示“是”的标记值 */
private const val FLAG_YES = "1"

/**
 * Sample thread with one reply whose total count is 50. The total is kept separately from the list
 * of replies loaded.
 */
private val mockCaseComments = listOf(
    CommentItem(
        id = "c1",
        userName = "巧克力加糖",
        avatarUrl = "",
        isAuthor = true,
        isTop = true,
        content = "太好看了，简直就是大自然的缔造者优美的配色和吸引人的构图！",
        timeDesc = "3分钟前",
        likeCount = 68,
        isLiked = true,
        subComments = listOf(
            CommentItem(
                id = "c1_1",
                parentId = "c1",
                userName = "奇怪的可乐",
                avatarUrl = "",
                isMe = true,
                content = "太好看了，简直就是大自然的缔造者，优美的配色和吸引人的构图！",
                timeDesc = "3分钟前",
                likeCount = 0,
                isLiked = false,
            )
        ),
        subCommentTotalCount = 50,
    )
)

/** 子回复 DTO -> CommentItem */
fun CommentFirstApi.Child.toCommentItem(): CommentItem {
    // A flag of "0", "true" or null maps to false. A like value of "12" becomes 12, while "abc" or
    // null becomes 0. A blank reply-to nickname becomes null.
    return CommentItem(
        id = id.orEmpty(),
        parentId = pid.orEmpty(),
        userName = userInfo?.nickname.orEmpty(),
        avatarUrl = userInfo?.headImage.orEmpty(),
        isAuthor = isAuthor == FLAG_YES,
        isTop = isTop == FLAG_YES,
        isMe = isOwn == FLAG_YES,
        content = content.orEmpty(),
        timeDesc = createTime.orEmpty(),
        likeCount = like?.toIntOrNull() ?: 0,
        isLiked = isLike == FLAG_YES,
        replyToUserName = replyUser?.nickname?.takeIf { it.isNotBlank() },
    )
}

/** 首层评论 + 子回复 Data -> CommentItem */
fun CommentFirstApi.Data.toCommentItem(): CommentItem {
    // A null child list and null entries are dropped. subCommentTotalCount comes from childCount,
    // not from the list size, so it can exceed the number of replies held.
    return CommentItem(
        id = id.orEmpty(),
        parentId = pid.orEmpty(),
        userName = userInfo?.nickname.orEmpty(),
        avatarUrl = userInfo?.headImage.orEmpty(),
        isAuthor = isAuthor == FLAG_YES,
        isTop = isTop == FLAG_YES,
        isMe = isOwn == FLAG_YES,
        content = content.orEmpty(),
        timeDesc = createTime.orEmpty(),
        likeCount = like?.toIntOrNull() ?: 0,
        isLiked = isLike == FLAG_YES,
        subComments = (child ?: emptyList()).mapNotNull { it?.toCommentItem() },
        subCommentTotalCount = childCount ?: 0,
    )
}
