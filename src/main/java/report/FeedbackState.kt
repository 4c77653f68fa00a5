package report

/**
 * 反馈页状态：提交中时为 true。
 */
data class FeedbackState(val submitting: Boolean = false)
