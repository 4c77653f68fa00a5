package app.screen

/** 表单页状态 */
data class RegisterUiState(
    val mobile: String = "",
    val graphicCode: String = "",
    val smsCode: String = "",
    val password: String = "",
    val confirmPassword: String = "",
    val imageCaptcha: String = "",
    val smsCountdown: Int = 0,
    val isSendingSms: Boolean = false,
    val isSubmitting: Boolean = false,
)
