/*
 * Collects the captcha, invite code, mobile, password and its confirmation for the
 * "user/mobileSetup" key. Bean holds the returned token, as in the password login.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class UserMobileSetupApi:Keyed {

    private var captcha: String? = null
    private var invite_code: String? = null
    private var mobile: String? = null
    private var password: String? = null
    /**
     * Stored exactly as given, and nothing here compares it with password.
     */
    private var password_confirm: String? = null

    fun setCaptcha(captcha: String?) {
        this.captcha = captcha
    }

    fun setInviteCode(invite_code: String?) {
        this.invite_code = invite_code
    }

    fun setMobile(mobile: String?) {
        this.mobile = mobile
    }

    fun setPassword(password: String?) {
        this.password = password
    }

    fun setPasswordConfirm(password_confirm: String?) {
        this.password_confirm = password_confirm
    }

    override fun getCacheKey(): String = "user/mobileSetup"

    data class Bean(
        val token: String? = null,
    )
}
