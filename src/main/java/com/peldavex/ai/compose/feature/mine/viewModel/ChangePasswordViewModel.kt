/*
 * Holds the change-password form and turns each form intent into a new state plus an optional
 * one-off effect in `reduce`. Field intents only clean and store input. `SendSmsCode` and `Submit`
 * validate the current state first, then launch `sendSmsCode` or `submit` with that state and set
 * the matching busy flag. Those flags make repeated taps return the state unchanged. On creation
 * the mobile is pre-filled from `UserState` when it is not blank, and an image captcha is
 * requested.
 */
package com.peldavex.ai.compose.feature.mine.viewModel

import androidx.lifecycle.viewModelScope
import com.peldavex.ai.compose.core.base.viewmodel.BaseMviViewModel
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.login.repository.AuthRepository
import app.form.FormValidator
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import app.screen.FormIntent
import app.screen.PasswordEffect
import app.screen.RegisterUiState

/**
 * 修改密码 ViewModel。
 */
class ChangePasswordViewModel(
    internal val loginRepository: AuthRepository,
    state: UserState,
) : BaseMviViewModel<RegisterUiState, FormIntent, PasswordEffect>(initialState = RegisterUiState()) {

    /**
     * Internal so that other code in this module can assign it; `onCleared` cancels whatever job
     * it holds.
     */
    internal var captchaJob: Job? = null

    init {
        val phone = state.phone.value
        if (phone.isNotBlank()) {
            setState { copy(mobile = phone) }
        }
        refreshImageCaptcha()
    }

    override fun reduce(oldState: RegisterUiState, intent: FormIntent): Pair<RegisterUiState, PasswordEffect?> {
        var newState = oldState
        when (intent) {
            is FormIntent.ChangeMobile -> {
                // Keeps digits only and at most 11 of them, so "138-0013-8000x" becomes
                // "13800138000".
                newState = newState.copy(mobile = intent.value.filter { it.isDigit() }.take(11))
            }

            is FormIntent.ChangeGraphicCode -> {
                newState = newState.copy(graphicCode = intent.value)
            }

            is FormIntent.ChangeSmsCode -> {
                // Digits only, with no length cap, unlike the mobile number.
                newState = newState.copy(smsCode = intent.value.filter { it.isDigit() })
            }

            is FormIntent.ChangePassword -> {
                newState = newState.copy(password = intent.value)
            }

            is FormIntent.ChangeConfirmPassword -> {
                newState = newState.copy(confirmPassword = intent.value)
            }

            // The captcha reload runs on its own coroutine, so the state is returned unchanged and
            // no effect is posted.
            FormIntent.RefreshImageCaptcha -> {
                refreshImageCaptcha()
                return oldState to null
            }

            FormIntent.SendSmsCode -> {
                // A send already in flight, or a countdown above zero, makes the tap do nothing.
                if (oldState.isSendingSms || oldState.smsCountdown > 0) return oldState to null
                val phone = oldState.mobile
                val graphicCode = oldState.graphicCode
                // The elvis chain stops at the first non-null message, so the mobile number is
                // reported before the graphic code.
                val validateMsg = FormValidator.validateMobile(phone)
                    ?: FormValidator.validateGraphicCode(graphicCode)
                if (validateMsg != null) {
                    return oldState to PasswordEffect.ShowToast(validateMsg)
                }
                // The coroutine receives the state from before this intent, while the returned
                // state carries `isSendingSms = true`.
                viewModelScope.launch { sendSmsCode(oldState) }
                newState = newState.copy(isSendingSms = true)
            }

            FormIntent.Submit -> {
                val phone = oldState.mobile
                val graphicCode = oldState.graphicCode
                val smsCode = oldState.smsCode
                val newPassword = oldState.password
                val confirmPassword = oldState.confirmPassword
                if (oldState.isSubmitting) return oldState to null
                // Checks run in order: mobile, graphic code, blank SMS code, password, then
                // whether the confirmation matches. Only the first failure is shown.
                val validateMsg = FormValidator.validateMobile(phone)
                    ?: FormValidator.validateGraphicCode(graphicCode)
                    ?: if (smsCode.isBlank()) "请输入短信验证码" else null
                    ?: FormValidator.validatePassword(newPassword)
                    ?: FormValidator.validatePasswordConfirm(newPassword, confirmPassword)
                if (validateMsg != null) {
                    return oldState to PasswordEffect.ShowToast(validateMsg)
                }
                // The submit part clears isSubmitting when the request ends, success or failure.
                viewModelScope.launch { submit(oldState) }
                newState = newState.copy(isSubmitting = true)
            }
        }
        // Field edits reach here with the updated copy and no effect.
        return newState to null
    }

    /**
     * Public, and called both from `init` and from the `RefreshImageCaptcha` intent.
     */
    fun refreshImageCaptcha() {
        viewModelScope.launch {
            loadImageCaptcha()
        }
    }

    /** [state] under the name the view model parts read it by. */
    val uiState: StateFlow<RegisterUiState> get() = state

    /**
     * Each UI callback wraps its value in one intent and passes it to `handleIntent`.
     */
    fun onMobileChange(value: String) = handleIntent(FormIntent.ChangeMobile(value))
    fun onGraphicCodeChange(value: String) = handleIntent(FormIntent.ChangeGraphicCode(value))
    fun onSmsCodeChange(value: String) = handleIntent(FormIntent.ChangeSmsCode(value))
    fun onPasswordChange(value: String) = handleIntent(FormIntent.ChangePassword(value))
    fun onConfirmPasswordChange(value: String) = handleIntent(FormIntent.ChangeConfirmPassword(value))
    fun onRefreshImageCaptcha() = handleIntent(FormIntent.RefreshImageCaptcha)
    fun onSendSmsCode() = handleIntent(FormIntent.SendSmsCode)
    fun onSubmitChangePassword() = handleIntent(FormIntent.Submit)

    override fun onCleared() {
        captchaJob?.cancel()
    }
}
