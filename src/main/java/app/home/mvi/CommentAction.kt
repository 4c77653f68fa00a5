package app.home.mvi

/**
 * 评论交互动作。
 */
sealed interface CommentAction {

    /**
     * 提交评论。
     *
     * - parentId：所属父评论 ID，可为 null；
     * - replyId：被回复评论的 ID，可为 null。
     */
    data class SubmitComment(
        val content: String,
        val parentId: String?,
        val replyId: String?
    ) : CommentAction

    /** 点赞 / 取消点赞评论。 */
    data class ToggleLike(
        val commentId: String,
        val parentId: String,
        val isLiked: Boolean,
    ) : CommentAction

    /** 删除评论。 */
    data class DeleteComment(
        val commentId: String,
        val parentId: String
    ) : CommentAction

    // -------------------------------------------------------------------
    // 子评论交互
    // -------------------------------------------------------------------
    /**
     * 展开 / 折叠指定父评论下的子评论。
     */
    data class ToggleSubComments(
        val parentId: String,
        val excludeId: String?
    ) : CommentAction

    /**
     * 展开指定父评论下的更多子评论。
     */
    data class ExpandSubComments(val parentId: String) : CommentAction

    // -------------------------------------------------------------------
    // 下拉刷新、上拉加载更多、初始加载
    // -------------------------------------------------------------------
    /** 下拉刷新评论 */
    data object Refresh : CommentAction

    /** 上拉加载更多评论 */
    data object LoadMore : CommentAction

    /**
     * 加载第一页。
     */
    data object LoadFirstPage : CommentAction

    /**
     * 置顶 / 取消置顶评论。
     */
    data class ToggleTop(
        val commentId: String,
        val isTop: Boolean
    ) : CommentAction
}
