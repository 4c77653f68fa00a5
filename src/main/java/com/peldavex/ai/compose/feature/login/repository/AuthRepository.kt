/*
 * Wraps the login, registration, captcha and password-change endpoints behind suspend functions
 * that each return a Result. Every method builds a fresh ApiExecutor bound to
 * LifecycleOwnerHolder.instance and configures one endpoint object. It runs executeFlow on the IO
 * dispatcher, takes the first emission, and folds it so that a failure keeps its throwable and a
 * success is reduced to Unit, a captcha string or a token. The password login and mobile setup
 * calls pass the caller's hideToast flag and share extractToken, while both captcha calls always
 * pass false.
 */
package com.peldavex.ai.compose.feature.login.repository

import com.peldavex.ai.http.api.CommonApiImageCaptchaApi
import com.peldavex.ai.http.api.UserCaptchaApi
import com.peldavex.ai.http.api.UserChangePasswordApi
import com.peldavex.ai.http.api.UserMobilePwdLoginApi
import com.peldavex.ai.http.api.UserMobileSetupApi
import com.peldavex.ai.ktx.executeFlow
import com.peldavex.ai.http.model.HttpData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import app.cancel2.LifecycleOwnerHolder
import progress.ApiExecutor

/**
 * **登录 / 注册 / 验证码 领域数据**
 *
 * **核心职责**：组装网络请求参数，将结果映射为领域类型（token String），错误统一转换为 Result.failure。
 *
 * **依赖来源**：
 * - [UserMobilePwdLoginApi]、[UserMobileSetupApi]、[UserCaptchaApi]、[UserChangePasswordApi]、[CommonApiImageCaptchaApi]：HTTP 端点定义
 * - [ApiExecutor]：底层网络请求执行器
 */
class AuthRepository {

    /**
     * A missing bean or captcha field becomes an empty string that is still reported as success,
     * so callers must treat an empty value as having no image.
     */
    suspend fun fetchImageCaptcha(): Result<String> {
        val request = ApiExecutor(LifecycleOwnerHolder.instance)
            .apply { api(CommonApiImageCaptchaApi()) }
        // first() waits for only the first emission and then cancels the flow. flowOn runs the
        // request upstream on IO, while the fold runs in the caller's context.
        return request.executeFlow<HttpData<CommonApiImageCaptchaApi.Bean>>(false).flowOn(Dispatchers.IO).first().fold(
            onSuccess = { data ->
                Result.success((data.getData() as CommonApiImageCaptchaApi.Bean?)?.captcha ?: "")
            },
            onFailure = { Result.failure(it) }
        )
    }

    /**
     * The response body is discarded, so success means only that the request did not fail. type is
     * forwarded unchanged to the endpoint.
     */
    suspend fun sendSmsCaptcha(mobile: String, type: String, imageCaptcha: String): Result<Unit> {
        val request = ApiExecutor(LifecycleOwnerHolder.instance)
            .apply {
                api(UserCaptchaApi().apply {
                    setMobile(mobile)
                    setType(type)
                    setImageCaptcha(imageCaptcha)
                })
            }
        return request.executeFlow<HttpData<Any>>(false).flowOn(Dispatchers.IO).first().fold(
            onSuccess = { Result.success(Unit) },
            onFailure = { Result.failure(it) }
        )
    }

    /**
     * A successful login can still produce a null token when neither the body nor the headers
     * carry a non-blank one.
     */
    suspend fun loginByPassword(mobile: String, password: String, hideToast: Boolean): Result<String?> {
        val request = ApiExecutor(LifecycleOwnerHolder.instance)
            .apply {
                api(UserMobilePwdLoginApi().apply {
                    setMobile(mobile)
                    setPassword(password)
                })
            }
        return request.executeFlow<HttpData<UserMobilePwdLoginApi.Bean>>(hideToast).flowOn(Dispatchers.IO).first().fold(
            onSuccess = { Result.success(extractToken(it)) },
            onFailure = { Result.failure(it) }
        )
    }

    suspend fun setupMobile(
        mobile: String,
        captcha: String,
        password: String,
        passwordConfirm: String,
        inviteCode: String? = null,
        hideToast: Boolean
    ): Result<String?> {
        val request = ApiExecutor(LifecycleOwnerHolder.instance)
            .apply {
                api(UserMobileSetupApi().apply {
                    setMobile(mobile)
                    setCaptcha(captcha)
                    setPassword(password)
                    setPasswordConfirm(passwordConfirm)
                    // A null or blank invite code is left out of the request entirely instead of
                    // being sent as an empty value.
                    if (!inviteCode.isNullOrBlank()) setInviteCode(inviteCode)
                })
            }
        return request.executeFlow<HttpData<UserMobileSetupApi.Bean>>(hideToast).flowOn(Dispatchers.IO).first().fold(
            onSuccess = { Result.success(extractToken(it)) },
            onFailure = { Result.failure(it) }
        )
    }

    /**
     * No mobile is sent, so the request relies only on the captcha and the two password fields.
     */
    suspend fun changePassword(
        captcha: String, password: String, passwordConfirm: String, hideToast: Boolean
    ): Result<Unit> {
        val request = ApiExecutor(LifecycleOwnerHolder.instance)
            .apply {
                api(UserChangePasswordApi().apply {
                    setCaptcha(captcha)
                    setPassword(password)
                    setPasswordConfirm(passwordConfirm)
                })
            }
        return request.executeFlow<HttpData<Any>>(hideToast).flowOn(Dispatchers.IO).first().fold(
            onSuccess = { Result.success(Unit) },
            onFailure = { Result.failure(it) }
        )
    }

    companion object {
        // 从 HttpData.data 提取 token，兼容不同接口的 Bean 类型；为空时再从响应头中查找
        private fun extractToken(data: HttpData<*>): String? {
            // Precedence runs as follows: a non-blank body token from either bean type wins.
            // Otherwise the first header entry whose key matches "token" in any case is used,
            // provided it is non-blank. For example, a body token of "" with a header "Token: abc"
            // yields "abc", and a blank or absent token in both places yields null.
            return ((data.getData() as? UserMobilePwdLoginApi.Bean)?.token
                ?: (data.getData() as? UserMobileSetupApi.Bean)?.token)
                ?.takeIf { it.isNotBlank() }
                ?: data.getResponseHeaders()?.entries
                    ?.firstOrNull { it.key.equals("token", ignoreCase = true) }
                    ?.value
                    ?.takeIf { it.isNotBlank() }
        }
    }

}
