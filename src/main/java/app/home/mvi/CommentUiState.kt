/*
 * Holds comment screen state: the expanded sub-comment lists keyed by parent comment ID, and a
 * flag that is true while a comment is being submitted.
 */
package app.home.mvi

import com.peldavex.ai.compose.feature.home.model.CommentItem

/** 评论界面状态。 */
data class CommentUiState(
    /**
     * key = 父评论 ID, value = 该评论下已展开的子评论列表。
     */
    val expanded: Map<String, List<CommentItem>> = emptyMap(),

    /** 发表评论提交中标志。 */
    val submitting: Boolean = false,
) {
    /**
     * The printed label is UiState, not the class name.
     */
    override fun toString(): String = "UiState(expanded=$expanded, submitting=$submitting)"
}
