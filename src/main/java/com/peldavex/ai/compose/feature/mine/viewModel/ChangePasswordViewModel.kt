package com.peldavex.ai.compose.feature.mine.viewModel

import androidx.lifecycle.viewModelScope
import com.peldavex.ai.compose.core.base.viewmodel.BaseMviViewModel
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.login.repository.AuthRepository
import app.form.FormValidator
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.screen.FormIntent
import app.screen.PasswordEffect
import app.screen.RegisterUiState

/**
 * 修改密码 ViewModel。
 */
class ChangePasswordViewModel(
    private val loginRepository: AuthRepository,
    state: UserState,
) : BaseMviViewModel<RegisterUiState, FormIntent, PasswordEffect>(initialState = RegisterUiState()) {

    /**
     * Holds the SMS countdown ticker so a new send restarts it and onCleared stops it.
     */
    private var captchaJob: Job? = null

    init {
        val phone = state.email.value
        if (phone.isNotBlank()) {
            setState { copy(email = phone) }
        }
        refreshImageCaptcha()
    }

    override fun reduce(oldState: RegisterUiState, intent: FormIntent): Pair<RegisterUiState, PasswordEffect?> {
        var newState = oldState
        when (intent) {
            is FormIntent.ChangeEmail -> {
                // The email field keeps digits only, at most 11: "138-0013-8000x" becomes
                // "13800138000".
                newState = newState.copy(email = intent.value.filter { it.isDigit() }.take(11))
            }

            is FormIntent.ChangeGraphicCode -> {
                newState = newState.copy(graphicCode = intent.value)
            }

            is FormIntent.ChangeSmsCode -> {
                // Digits only, with no length cap.
                newState = newState.copy(smsCode = intent.value.filter { it.isDigit() })
            }

            is FormIntent.ChangePassword -> {
                newState = newState.copy(password = intent.value)
            }

            is FormIntent.ChangeConfirmPassword -> {
                newState = newState.copy(confirmPassword = intent.value)
            }

            FormIntent.RefreshImageCaptcha -> {
                refreshImageCaptcha()
                // The new captcha arrives later through setState, so the state is returned
                // unchanged here.
                return oldState to null
            }

            FormIntent.SendSmsCode -> {
                // Ignored while a send is in flight or the countdown is still running.
                if (oldState.isSendingSms || oldState.smsCountdown > 0) return oldState to null
                val phone = oldState.email
                val graphicCode = oldState.graphicCode
                val validateMsg = FormValidator.validateMobile(phone)
                    ?: FormValidator.validateGraphicCode(graphicCode)
                if (validateMsg != null) {
                    return oldState to PasswordEffect.ShowToast(validateMsg)
                }
                // The request reads the validated oldState snapshot, so edits made while it runs
                // do not change what is sent.
                viewModelScope.launch { sendSmsCodeRequest(oldState) }
                newState = newState.copy(isSendingSms = true)
            }

            FormIntent.Submit -> {
                val phone = oldState.email
                val graphicCode = oldState.graphicCode
                val smsCode = oldState.smsCode
                val newPassword = oldState.password
                val confirmPassword = oldState.confirmPassword
                if (oldState.isSubmitting) return oldState to null
                // Checks run in this order and only the first failing message is shown.
                val validateMsg = FormValidator.validateMobile(phone)
                    ?: FormValidator.validateGraphicCode(graphicCode)
                    ?: if (smsCode.isBlank()) "请输入短信验证码" else null
                    ?: FormValidator.validatePassword(newPassword)
                    ?: FormValidator.validatePasswordConfirm(newPassword, confirmPassword)
                if (validateMsg != null) {
                    return oldState to PasswordEffect.ShowToast(validateMsg)
                }
                // isSubmitting is cleared only on failure; after success it stays true, so Submit
                // cannot resend before navigation.
                viewModelScope.launch { submitRequest(oldState) }
                newState = newState.copy(isSubmitting = true)
            }
        }
        return newState to null
    }

    private suspend fun loadImageCaptcha(state: RegisterUiState) {
        val result = loginRepository.getCaptcha()
        result.onSuccess {
            setState {
                copy(
                    imageCaptchaToken = it.key,
                    imageCaptchaBase64 = it.img,
                )
            }
        }.onFailure {
            postEffect(PasswordEffect.ShowToast(it.message ?: "验证码加载失败，请重试"))
        }
    }

    fun refreshImageCaptcha() {
        viewModelScope.launch {
            loadImageCaptcha(state.value)
        }
    }

    private suspend fun sendSmsCodeRequest(state: RegisterUiState) {
        val result = loginRepository.sendSms(
            mobile = state.email.trim(),
            uuid = state.imageCaptchaToken,
            code = state.graphicCode.trim(),
        )
        result.onSuccess {
            // The countdown starts at 60 and drops by one per second, reaching 0 after about 60
            // seconds.
            setState { copy(isSendingSms = false, smsCountdown = 60) }
            // Cancel any earlier ticker so two loops never decrement the same countdown.
            captchaJob?.cancel()
            captchaJob = viewModelScope.launch {
                // The loop rereads live state each tick, so it stops as soon as the countdown hits
                // 0.
                while (this@ChangePasswordViewModel.state.value.smsCountdown > 0) {
                    delay(1000)
                    setState { copy(smsCountdown = smsCountdown - 1) }
                }
            }
        }.onFailure {
            setState { copy(isSendingSms = false) }
            postEffect(PasswordEffect.ShowToast(it.message ?: "验证码发送失败"))
            // A failed send also fetches a new image captcha.
            loadImageCaptcha(state)
        }
    }

    private suspend fun submitRequest(state: RegisterUiState) {
        val result = loginRepository.resetPassword(
            mobile = state.email.trim(),
            smsCode = state.smsCode.trim(),
            newPassword = state.password,
        )
        result.onSuccess {
            postEffect(PasswordEffect.ShowToast("密码已修改，请重新登录"))
            postEffect(PasswordEffect.NavigateLogin)
        }.onFailure {
            setState { copy(isSubmitting = false) }
            postEffect(PasswordEffect.ShowToast(it.message ?: "修改失败，请重试"))
        }
    }

    override fun onCleared() {
        captchaJob?.cancel()
    }
}
