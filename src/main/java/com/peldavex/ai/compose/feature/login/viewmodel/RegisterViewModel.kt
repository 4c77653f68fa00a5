package com.peldavex.ai.compose.feature.login.viewmodel

import androidx.lifecycle.viewModelScope
import signup.RegisterAction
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
     * Handle of the running SMS countdown. It is kept so a new countdown can cancel the old one.
     */
    private var job: Job? = null

    /** 
     * noop 方法
     * 处理 [RegisterAction] 具体的 Action 对象
     */
    override fun noop(intent: RegisterAction) {
        when(intent) {
            is RegisterAction.ChangeConfirmPassword -> setState {
                copy(
                    confirmPassword = intent.value
                )
            }
            is RegisterAction.ChangePassword -> setState {
                copy(password = intent.value)
            }
            // Both handlers get the state as it is when the action arrives. Later edits do not
            // reach a request already sent.
            RegisterAction.SendSmsCode -> onSendSmsCode(state.value)
            RegisterAction.Submit -> onSubmit(state.value)
        }
    }

    /**
     * 点击发送 SMS 验证码方法
     */
    private fun onSendSmsCode(oldState: RegisterUiState) {
        viewModelScope.launch {
            repository
                .sendSmsCaptcha(
                    mobile = oldState.mobile,
                    type = "0",
                    captcha = oldState.graphicCode
                )
                .onSuccess {
                    setState { copy(isSendingSms = false) }
                    postEffect(RegisterEffect.ShowToast("验证码已发送"))
                    // Cancelling first means a resend restarts at 60 instead of two countdowns
                    // fighting over smsCountdown.
                    job?.cancel()
                    startCountdown()
                }
                .onFailure { throwable ->
                    setState {
                        copy(
                            graphicCode = "", // 失败后清空输入的图形验证码
                            isSendingSms = false,
                        )
                    }
                    postEffect(RegisterEffect.ShowToast(throwable.message ?: "验证码发送失败"))
                    // The cleared code pairs with this refresh, so the user enters the code for
                    // the new image.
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
                    smsCode = oldState.smsCode,
                    password = oldState.password,
                    confirmPassword = oldState.confirmPassword,
                    inviteCode = oldState.inviteCode,
                    agreed = true
                )
                .onSuccess { token ->
                    setState { copy(isSubmitting = false) }
                    // A blank token means no session came back. The user is sent to log in instead
                    // of being signed in.
                    if (token.isNullOrBlank()) {
                        postEffect(RegisterEffect.ShowToast("注册成功，请登录"))
                        postEffect(RegisterEffect.BackToLogin)
                    } else {
                        userState.login(token = token, mobile = oldState.mobile)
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
        // A failed fetch is ignored and the previous imageCaptcha stays.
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
            // Shows 60, 59 … 1, about one second each, so about 60 s in total.
            for (i in 60 downTo 1) {
                setState {
                    copy(smsCountdown = i)
                }
                delay(1000L) // 1秒更新一次
            }
            // Reached only when the loop finishes. A cancelled job stops before this, and the new
            // countdown sets the value.
            setState { copy(smsCountdown = 0) }
        }
    }

}
