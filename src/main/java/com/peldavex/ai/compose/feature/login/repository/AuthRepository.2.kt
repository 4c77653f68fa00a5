/*
 * Wraps account endpoints (password login, SMS captcha, mobile setup, password change, image
 * captcha) as suspend calls. Each method posts one API object through EasyHttp tied to the
 * application lifecycle, runs it via executeFlow and returns the flow's first emission as a
 * Result. The class holds no state, so calls need no set order.
 */
package com.peldavex.ai.compose.feature.login.repository

import com.peldavex.ai.http.api.CommonApiImageCaptchaApi
import com.peldavex.ai.http.api.UserChangePwdApi
import com.peldavex.ai.http.api.UserMobilePwdLoginApi
import com.peldavex.ai.http.api.UserMobileSetupApi
import com.peldavex.ai.http.api.UserSmsSendApi
import com.peldavex.ai.http.model.HttpData
import com.peldavex.ai.ktx.executeFlow
import com.hjq.http.EasyHttp
import com.hjq.http.lifecycle.ApplicationLifecycle
import kotlinx.coroutines.flow.first

class AuthRepository {

    suspend fun loginByPassword(
        mobile: String,
        captcha: String,
        showLoading: Boolean,
    ): Result<HttpData<UserMobilePwdLoginApi.Bean>> {
        // first() takes only the first value, so each call yields one Result; showLoading goes
        // straight to executeFlow.
        return EasyHttp.post(ApplicationLifecycle.getInstance())
            .api(UserMobilePwdLoginApi(mobile = mobile, captcha = captcha))
            .executeFlow(showLoading)
            .first()
    }

    suspend fun sendSmsCaptcha(
        mobile: String,
        captchaId: String,
        captcha: String,
    ): Result<HttpData<Any>> {
        return EasyHttp.post(ApplicationLifecycle.getInstance())
            .api(
                UserSmsSendApi(mobile).apply {
                    captchaId?.let { setId(it) }
                    // A blank captcha such as "  " is left off the request rather than sent empty,
                    // while the id is set on every call.
                    captcha.takeIf { it.isNotBlank() }?.let { setCode(it) }
                }
            )
            .executeFlow(true)
            .first()
    }

    suspend fun setupMobile(
        mobile: String,
        password: String,
        passwordConfirm: String,
        captcha: String,
        inviteCode: String? = null,
        showLoading: Boolean,
    ): Result<HttpData<UserMobileSetupApi.Bean>> {
        return EasyHttp.post(ApplicationLifecycle.getInstance())
            .api(
                UserMobileSetupApi(mobile, password, passwordConfirm)
                    .setSmsCaptcha(captcha)
                    .apply { inviteCode?.takeIf { it.isNotBlank() }?.let { setRecommendCode(it) } }
            )
            .executeFlow(showLoading)
            .first()
    }

    suspend fun changePassword(
        oldPwd: String,
        newPwd: String,
        confirmPwd: String,
        showLoading: Boolean,
    ): Result<HttpData<Any>> {
        return EasyHttp.post(ApplicationLifecycle.getInstance())
            .api(UserChangePwdApi(oldPwd, newPwd, confirmPwd))
            .executeFlow(showLoading)
            .first()
    }

    suspend fun fetchImageCaptcha(): Result<HttpData<CommonApiImageCaptchaApi.Bean>> {
        // Loading is always requested here, as in sendSmsCaptcha.
        return EasyHttp.post(ApplicationLifecycle.getInstance())
            .api(CommonApiImageCaptchaApi())
            .executeFlow(true)
            .first()
    }
}
