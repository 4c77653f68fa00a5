package report

/**
 * 举报页状态：提交中时为 true。
 */
data class ReportState(val submitting: Boolean = false)
