package app.screen

/** 意图（用户操作） */
sealed interface CodeIntent {
    /** 用户修改了输入的代码 */
    data class ChangeCode(val value: String) : CodeIntent

    /** 用户点击提交 */
    data object Submit : CodeIntent
}
