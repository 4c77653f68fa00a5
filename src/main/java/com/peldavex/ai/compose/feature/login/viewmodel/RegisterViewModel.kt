/*
 * Drives the sign-up screen: actions become new RegisterUiState values and one-off RegisterEffect
 * messages. Construction loads an image captcha right away. Sending an SMS code and submitting
 * each validate the form, set a busy flag and launch a repository call in viewModelScope. The
 * result handlers clear that flag with setState and report with postEffect. After a code is sent,
 * a 60-second countdown held in job blocks further sends until it reaches zero.
 */
package com.peldavex.ai.compose.feature.login.viewmodel

import androidx.lifecycle.viewModelScope
import app.form.FormValidator
import app.signup.RegisterAction
import app.signup.RegisterEffect
import app.signup.RegisterUiState
import com.peldavex.ai.compose.core.base.viewmodel.BaseMviViewModel
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.login.repository.AuthRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 注册页ViewModel
 */
class RegisterViewModel(
    private val repository: AuthRepository,
    private val userState: UserState
) : BaseMviViewModel<RegisterUiState, RegisterAction, RegisterEffect>(RegisterUiState()) {

    /**
     * The countdown coroutine; it is cancelled before a new countdown starts and when the
     * ViewModel is cleared.
     */
    private var job: Job? = null

    init {
        refreshImageCaptcha()
    }

    override fun reduce(
        oldState: RegisterUiState,
        intent: RegisterAction,
    ): Pair<RegisterUiState, RegisterEffect?> = when (intent) {
        is RegisterAction.ChangeMobile -> {
            // The mobile keeps only digits, at most 11, while the SMS code is only stripped of
            // non-digits and has no length cap.
            val digits = intent.value.filter { it.isDigit() }.take(11)
            // 限制最多 11 位数字
            oldState.copy(mobile = digits) to null
        }

        is RegisterAction.ChangeGraphicCode ->
            oldState.copy(graphicCode = intent.value) to null

        is RegisterAction.ChangeSmsCode -> {
            val digits = intent.value.filter { it.isDigit() }
            oldState.copy(smsCode = digits) to null
        }

        is RegisterAction.ChangePassword ->
            oldState.copy(password = intent.value) to null

        is RegisterAction.ChangeConfirmPassword ->
            oldState.copy(confirmPassword = intent.value) to null

        is RegisterAction.ChangeInviteCode ->
            oldState.copy(inviteCode = intent.value) to null

        RegisterAction.ToggleAgree ->
            oldState.copy(agreed = !oldState.agreed) to null

        // The captcha reload runs in its own coroutine, so the state returned here is unchanged
        // and the new image arrives later through setState.
        RegisterAction.RefreshImageCaptcha -> {
            refreshImageCaptcha()
            oldState to null
        }

        RegisterAction.SendSmsCode -> {
            // Sending is refused while a send is in flight or while the countdown is above zero.
            if (oldState.isSendingSms || oldState.smsCountdown > 0) {
                oldState to null
            } else {
                val mobileErr = FormValidator.validateMobile(oldState.mobile)
                // The mobile error takes precedence, and the graphic code is checked only when the
                // mobile passes.
                val captchaErr = mobileErr ?: FormValidator.validateGraphicCode(oldState.graphicCode)
                if (captchaErr != null) {
                    oldState to RegisterEffect.ShowToast(captchaErr)
                } else {
                    onSendSmsCode(oldState)
                    oldState.copy(isSendingSms = true) to null
                }
            }
        }

        RegisterAction.Submit -> {
            if (oldState.isSubmitting) {
                oldState to null
            } else {
                // Checks run in this order: mobile, graphic code, non-blank SMS code, password,
                // then password confirmation. Only the first failure is shown.
                val validateError =
                    FormValidator.validateMobile(oldState.mobile)
                        ?: FormValidator.validateGraphicCode(oldState.graphicCode)
                        ?: if (oldState.smsCode.isBlank()) "请输入短信验证码" else null
                        ?: FormValidator.validatePassword(oldState.password)
                        ?: FormValidator.validatePasswordConfirm(oldState.password, oldState.confirmPassword)
                if (validateError != null) {
                    oldState to RegisterEffect.ShowToast(validateError)
                } else if (!oldState.agreed) {
                    oldState to RegisterEffect.ShowToast("请先阅读并同意《用户协议》与《隐私政策》")
                } else {
                    // The request reads the values captured in oldState, so edits made afterwards
                    // are not sent.
                    onSubmit(oldState)
                    oldState.copy(isSubmitting = true) to null
                }
            }
        }
    }

    /** 页面读取的状态与回调（RegisterRoute 以函数引用传入） */
    val uiState get() = state
    /**
     * These wrappers turn page callbacks into actions, so every change still passes through
     * reduce.
     */
    fun onGraphicCodeChange(value: String) = handleIntent(RegisterAction.ChangeGraphicCode(value))
    fun onSmsCodeChange(value: String) = handleIntent(RegisterAction.ChangeSmsCode(value))
    fun onConfirmPasswordChange(value: String) = handleIntent(RegisterAction.ChangeConfirmPassword(value))
    fun onInviteCodeChange(value: String) = handleIntent(RegisterAction.ChangeInviteCode(value))
    fun sendSmsCode() = handleIntent(RegisterAction.SendSmsCode)
    fun toggleAgree() = handleIntent(RegisterAction.ToggleAgree)
    fun onSubmit() = handleIntent(RegisterAction.Submit)

    /**
     * 点击发送 SMS 验证码方法
     */
    private fun onSendSmsCode(oldState: RegisterUiState) {
        viewModelScope.launch {
            repository
                .sendSmsCaptcha(
                    mobile = oldState.mobile,
                    type = "0",
                    imageCaptcha = oldState.graphicCode
                )
                .onSuccess {
                    setState { copy(isSendingSms = false) }
                    postEffect(RegisterEffect.ShowToast("验证码已发送"))
                    // Cancelling the previous job keeps two countdowns from writing smsCountdown
                    // at once.
                    job?.cancel()
                    startCountdown()
                }
                .onFailure { throwable ->
                    setState {
                        // A failed send clears the typed graphic code, and a fresh captcha is then
                        // requested, so the user must read the new image.
                        copy(
                            graphicCode = "", // 失败后清空输入的图形验证码
                            isSendingSms = false,
                        )
                    }
                    postEffect(RegisterEffect.ShowToast(throwable.message ?: "验证码发送失败"))
                    refreshImageCaptcha() // 失败后刷新图形验证码
                }
        }
    }

    /**
     * 点击提交方法
     */
    private fun onSubmit(oldState: RegisterUiState) {
        viewModelScope.launch {
            repository
                .setupMobile(
                    mobile = oldState.mobile,
                    captcha = oldState.smsCode,
                    password = oldState.password,
                    passwordConfirm = oldState.confirmPassword,
                    inviteCode = oldState.inviteCode,
                    hideToast = true
                )
                .onSuccess { token ->
                    setState { copy(isSubmitting = false) }
                    // A success without a token means the account exists but no session was
                    // issued, so the user is sent back to log in.
                    if (token.isNullOrBlank()) {
                        postEffect(RegisterEffect.ShowToast("注册成功，请登录"))
                        postEffect(RegisterEffect.BackToLogin)
                    } else {
                        // The mobile is stored as the nick, and user info is requested before the
                        // success effects are posted.
                        userState.login(token = token, nick = oldState.mobile)
                        userState.fetchUserInfoNow()
                        postEffect(RegisterEffect.ShowToast("注册成功"))
                        postEffect(RegisterEffect.RegisterSuccess)
                    }
                }
                .onFailure { throwable ->
                    setState { copy(isSubmitting = false) }
                    postEffect(RegisterEffect.ShowToast(throwable.message ?: "注册失败"))
                }
        }
    }

    /**
     * 刷新图形验证码方法
     */
    fun refreshImageCaptcha() {
        // Only success updates the image. A failed fetch leaves the previous captcha in state and
        // posts nothing.
        viewModelScope.launch {
            repository
                .fetchImageCaptcha()
                .onSuccess { captcha ->
                    setState { copy(imageCaptcha = captcha) }
                }
        }
    }

    /**
     * 发送 SMS 验证码后倒计时开始
     */
    private fun startCountdown() {
        job = viewModelScope.launch {
            // smsCountdown goes 60, 59, … 1, with one second between updates. It is then set to 0,
            // which lets SendSmsCode through again.
            for (i in 60 downTo 1) {
                setState {
                    copy(smsCountdown = i)
                }
                delay(1000L) // 1秒更新一次
            }
            setState { copy(smsCountdown = 0) }
        }
    }

    /**
     * Stops a running countdown when the ViewModel is cleared.
     */
    override fun onCleared() {
        job?.cancel()
    }
}
