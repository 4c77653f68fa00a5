/*
 * Click callback bound to one comment and its detail. When allowed, the clicked CommentItem
 * becomes selected and the bound comment's id becomes the reply target.
 */
package com.peldavex.ai.compose.feature.home.view

import androidx.compose.runtime.MutableState
import com.peldavex.ai.compose.feature.home.model.CommentItem
import com.peldavex.ai.compose.feature.home.model.HomeDetail

// --- 评论点击处理器（内部类） ---
// 点击评论时判断是否可编辑（自己的评论或详情为自己的），然后设置选中项和回复目标名称。
internal class CommentClickHandler(
    private val selectedComment: MutableState<CommentItem?>,
    private val replyTargetName: MutableState<String?>,
    private val comment: CommentItem,
    private val detail: HomeDetail
) : (CommentItem) -> Unit {
    override fun invoke(sub: CommentItem) {
        // Otherwise both states keep their previous values.
        if ((sub.isMe || detail.isMine)) {
            selectedComment.value = sub
            replyTargetName.value = comment.id
        }
    }
}
