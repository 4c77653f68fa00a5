package app.signup.model

/**
 * 青少年模式页面的步骤：介绍页、设置密码（首次输入 / 确认）、关闭时输入密码。
 */
enum class TeenModeStep {
    INTRO,
    SET_FIRST,
    SET_CONFIRM,
    CLOSE,
}
