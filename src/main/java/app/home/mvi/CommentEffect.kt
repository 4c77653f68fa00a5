package app.home.mvi

/**
 * 评论一次性副作用事件。
 */
sealed interface CommentEffect {

    /** 评论提交成功。 */
    data object SubmittedEffect : CommentEffect

    /** 评论删除成功。 */
    data object DeletedEffect : CommentEffect

    /** 一次性 Toast 消息。 */
    data class ToastEffect(val message: String) : CommentEffect
}
