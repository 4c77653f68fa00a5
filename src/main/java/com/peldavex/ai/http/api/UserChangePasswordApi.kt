/*
 * Password-change request holding a captcha, a password and its confirmation, each set separately.
 * Nothing in this class compares password with password_confirm.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 * desc : 修改用户密码
 */
class UserChangePasswordApi : Keyed {
    private var captcha: String? = null     // 验证码
    private var password: String? = null    // 密码
    private var password_confirm: String? = null    // 确认密码

    fun setCaptcha(captcha: String?) {
        this.captcha = captcha
    }

    fun setPassword(password: String?) {
        this.password = password
    }

    fun setPasswordConfirm(password_confirm: String?) {
        this.password_confirm = password_confirm
    }

    override fun getCacheKey(): String = "user/changePassword"
}
