/*
 * Sends a mobile number and password under "user/mobilePwdLogin", and Bean holds the returned
 * token.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class UserMobilePwdLoginApi:Keyed {

    private var mobile: String? = null
    private var password: String? = null

    fun setMobile(mobile: String?) {
        this.mobile = mobile
    }

    fun setPassword(password: String?) {
        this.password = password
    }

    override fun getCacheKey(): String = "user/mobilePwdLogin"

    /**
     * token is null by default, not empty.
     */
    data class Bean(
        val token: String? = null,
    )
}
