/*
 * SMS-captcha request whose type, mobile and image captcha start as null and are filled by
 * separate setters. The setters can be called in any order, and passing null clears a value.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

/**
 * desc : 发送短信验证码
 */
class UserCaptchaApi : Keyed {
    private var type: String? = null
    private var mobile: String? = null
    private var image_captcha: String? = null

    fun setImageCaptcha(image_captcha: String?) {
        this.image_captcha = image_captcha
    }

    fun setMobile(mobile: String?) {
        this.mobile = mobile
    }

    fun setType(type: String?) {
        this.type = type
    }

    override fun getCacheKey(): String = "user/captcha"
}
