/*
 * Drives a password-reset form: mobile number and image captcha, then an SMS code, then a new
 * password and its confirmation. Each UI callback wraps its input in a ResetPasswordAction and
 * hands it to handleIntent, and reduce returns the next state plus an optional one-off effect.
 * Network calls run in viewModelScope and write their results back through setState on the current
 * state.value. The isSendingSms, isSubmitting and smsCountdown flags gate repeat requests. An
 * image captcha is fetched at creation and again after a failed SMS send.
 */
package com.peldavex.ai.compose.feature.login.viewmodel

import androidx.lifecycle.viewModelScope
import app.form.FormValidator
import app.signup.ResetPasswordAction
import app.signup.ResetPasswordEffect
import app.signup.ResetPasswordState
import com.peldavex.ai.compose.core.base.viewmodel.BaseMviViewModel
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.login.repository.AuthRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 重置密码 ViewModel
 *
 * 流程：输入手机号 + 图形验证码 → 获取短信验证码 → 输入新密码 + 短信验证码 → 重置
 */
class ForgotPasswordViewModel(
    private val repository: AuthRepository,
    private val userState: UserState
) : BaseMviViewModel<ResetPasswordState, ResetPasswordAction, ResetPasswordEffect>(ResetPasswordState()) {

    /**
     * Holds the running 60-second SMS countdown so a new send can cancel it before starting
     * another, and onCleared can stop it.
     */
    private var countdownJob: Job? = null

    init {
        // Loads the first captcha image as soon as the ViewModel exists, so the graphic code field
        // has something to match.
        refreshImageCaptcha()
    }

    override fun onCleared() {
        countdownJob?.cancel()
    }

    override fun reduce(
        oldState: ResetPasswordState,
        intent: ResetPasswordAction
    ): Pair<ResetPasswordState, ResetPasswordEffect?> = when (intent) {

        is ResetPasswordAction.ChangeMobile -> {
            // Keeps digits only, capped at 11; for example "138-0013-80001234" becomes
            // "13800138000".
            val filtered = intent.value.filter { it.isDigit() }.take(11)
            oldState.copy(mobile = filtered) to null
        }

        is ResetPasswordAction.ChangeGraphicCode ->
            oldState.copy(graphicCode = intent.value) to null

        is ResetPasswordAction.ChangeSmsCode -> {
            // Strips non-digits but sets no length cap, unlike the mobile number.
            val filtered = intent.value.filter { it.isDigit() }
            oldState.copy(smsCode = filtered) to null
        }

        is ResetPasswordAction.ChangePassword ->
            oldState.copy(password = intent.value) to null

        is ResetPasswordAction.ChangeConfirmPassword ->
            oldState.copy(confirmPassword = intent.value) to null

        is ResetPasswordAction.ToggleAgree ->
            oldState.copy(agreed = !oldState.agreed) to null

        is ResetPasswordAction.RefreshImageCaptcha -> {
            // The fetch runs asynchronously and updates imageCaptcha later, so the reducer returns
            // the state unchanged.
            refreshImageCaptcha()
            oldState to null
        }

        is ResetPasswordAction.SendSmsCode -> {
            // Ignores the tap while a send is in flight or the countdown is still above zero, so
            // at most one request is pending.
            if (oldState.isSendingSms || oldState.smsCountdown > 0) {
                oldState to null
            } else {
                // The elvis chain reports only the first failing check, and the mobile number is
                // checked before the graphic code.
                val err = FormValidator.validateMobile(oldState.mobile)
                    ?: FormValidator.validateGraphicCode(oldState.graphicCode)
                if (err != null) {
                    oldState to ResetPasswordEffect.ShowToast(err)
                } else {
                    // The request captures mobile and graphicCode from oldState, so edits made
                    // after the tap don't change what is sent.
                    viewModelScope.launch {
                        repository.sendSmsCaptcha(
                            mobile = oldState.mobile,
                            type = "0",
                            imageCaptcha = oldState.graphicCode
                        ).onSuccess {
                            // Success and failure callbacks copy state.value rather than oldState,
                            // so field edits made while the request ran are kept.
                            setState(state.value.copy(isSendingSms = false))
                            postEffect(ResetPasswordEffect.ShowToast("验证码已发送"))
                            countdownJob?.cancel()
                            countdownJob = viewModelScope.launch {
                                // Publishes 60, 59 … 1 at one-second steps.
                                for (i in 60 downTo 1) {
                                    setState(state.value.copy(smsCountdown = i))
                                    delay(1000)
                                }
                                // Resetting to 0 reopens the send guard above.
                                setState(state.value.copy(smsCountdown = 0))
                            }
                        }.onFailure { error ->
                            setState(state.value.copy(isSendingSms = false, graphicCode = ""))
                            postEffect(ResetPasswordEffect.ShowToast(error.message ?: "验证码发送失败"))
                            // A failed send clears the typed graphic code and loads a new image,
                            // since the old captcha may no longer match.
                            refreshImageCaptcha()
                        }
                    }
                    // The flag is set in the returned state at once; the launched callbacks clear
                    // it again.
                    oldState.copy(isSendingSms = true) to null
                }
            }
        }

        is ResetPasswordAction.Submit -> {
            // A second Submit while one is running is dropped.
            if (oldState.isSubmitting) {
                oldState to null
            } else {
                // Fields are checked in order: mobile, graphic code, non-blank SMS code, password,
                // then the confirmation match.
                val err = FormValidator.validateMobile(oldState.mobile)
                    ?: FormValidator.validateGraphicCode(oldState.graphicCode)
                    ?: (if (oldState.smsCode.isBlank()) "请输入短信验证码" else null)
                    ?: FormValidator.validatePassword(oldState.password)
                    ?: FormValidator.validatePasswordConfirm(oldState.password, oldState.confirmPassword)
                if (err != null) {
                    oldState to ResetPasswordEffect.ShowToast(err)
                } else if (!oldState.agreed) {
                    // The agreement check runs only after every field has passed.
                    oldState to ResetPasswordEffect.ShowToast("请先阅读并同意《用户协议》与《隐私政策》")
                } else {
                    viewModelScope.launch {
                        repository.setupMobile(
                            mobile = oldState.mobile,
                            captcha = oldState.smsCode,
                            password = oldState.password,
                            passwordConfirm = oldState.confirmPassword,
                            inviteCode = null,
                            hideToast = true
                        ).onSuccess { token ->
                            setState(state.value.copy(isSubmitting = false))
                            // token 返回空 → 不登录，回登录页重输
                            if (token.isNullOrBlank()) {
                                // A blank or null token means no session, so the page shows a
                                // toast and returns to the login screen.
                                postEffect(ResetPasswordEffect.ShowToast("密码重置成功，请登录"))
                                postEffect(ResetPasswordEffect.BackToLogin)
                            } else {
                                // Logs in with the mobile number captured when Submit was handled,
                                // then loads the user info right away.
                                userState.login(token, oldState.mobile)
                                userState.fetchUserInfoNow()
                                postEffect(ResetPasswordEffect.ShowToast("密码重置成功"))
                                postEffect(ResetPasswordEffect.ResetSuccess)
                            }
                        }.onFailure { error ->
                            setState(state.value.copy(isSubmitting = false))
                            postEffect(ResetPasswordEffect.ShowToast(error.message ?: "密码重置失败"))
                        }
                    }
                    // The button is marked busy until one of the callbacks resets isSubmitting.
                    oldState.copy(isSubmitting = true) to null
                }
            }
        }
    }

    /**
     * A failed fetch is ignored, so the previous imageCaptcha stays shown.
     */
    fun refreshImageCaptcha() {
        viewModelScope.launch {
            repository.fetchImageCaptcha().onSuccess { captcha ->
                setState(state.value.copy(imageCaptcha = captcha))
            }
        }
    }

    // 页面回调（ForgotPasswordRoute 以函数引用传入）
    fun updateMobile(value: String) = handleIntent(ResetPasswordAction.ChangeMobile(value))
    /**
     * Each callback only wraps its value in the matching action, so every change goes through
     * reduce.
     */
    fun updateGraphicCode(value: String) = handleIntent(ResetPasswordAction.ChangeGraphicCode(value))
    fun updateSmsCode(value: String) = handleIntent(ResetPasswordAction.ChangeSmsCode(value))
    fun updatePassword(value: String) = handleIntent(ResetPasswordAction.ChangePassword(value))
    fun updateConfirmPassword(value: String) = handleIntent(ResetPasswordAction.ChangeConfirmPassword(value))
    fun sendSmsCode() = handleIntent(ResetPasswordAction.SendSmsCode)
    fun updateAgreed() = handleIntent(ResetPasswordAction.ToggleAgree)
    fun submit() = handleIntent(ResetPasswordAction.Submit)
}
