package app.form

/**
 * 表单校验：登录、注册、找回密码共用。返回第一条错误提示，通过时返回 null。
 * (FormValidator.kt holds these checks among compiled-form code and stays out of the build.)
 */
object FormValidator {

    fun validatePasswordConfirm(password: String, confirmPassword: String): String? = when {
        // A blank confirmation is reported before any mismatch.
        confirmPassword.isBlank() -> "请再次确认密码"
        confirmPassword != password -> "两次输入的密码不一致"
        else -> null
    }

    fun validateGraphicCode(graphicCode: String): String? = when {
        graphicCode.isBlank() -> "请输入图形验证码"
        else -> null
    }

    fun validateMobile(mobile: String): String? = when {
        mobile.isBlank() -> "请输入手机号"
        // The length check must come first, because mobile[1] below relies on at least two characters.
        mobile.length != 11 -> "请输入11位手机号"
        mobile.first() != '1' || mobile[1] !in '3'..'9' -> "手机号格式不正确"
        mobile.any { !it.isDigit() } -> "手机号格式不正确"
        else -> null
    }

    fun validatePassword(password: String): String? = when {
        password.isBlank() -> "请输入密码"
        // Blank input is caught above, so a password of eight spaces gets the first message rather
        // than this one.
        password.length !in 8..20 -> "密码需为8-20位字符"
        else -> null
    }
}
