package app.screen

/** 状态（UI 快照） */
data class CodeUiState(
    /** 代码输入值 */
    val code: String = "",
    /** 是否正在提交 */
    val isSubmitting: Boolean = false,
)
