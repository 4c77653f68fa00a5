/*
 * Takes no request fields. Its Bean carries a single nullable captcha string.
 */
package com.peldavex.ai.http.api

import net.request.Keyed

class CommonApiImageCaptchaApi : Keyed {
    override fun getCacheKey(): String = "common_api/imageCaptcha"

    data class Bean(
        val captcha: String? = "",
    )
}
