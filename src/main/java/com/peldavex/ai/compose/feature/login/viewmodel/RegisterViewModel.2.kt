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
import kotlinx.coroutines.launch

class RegisterViewModel(
    private val repository: AuthRepository,
    private val userState: UserState,
) : BaseMviViewModel<RegisterUiState, RegisterAction, RegisterEffect>(
    RegisterUiState(),
) {
    private var job: Job? = null

    init {
        // A captcha is requested as soon as the view model is created, before any user action.
        refreshImageCaptcha()
    }

    override fun reduce(
        oldState: RegisterUiState,
        intent: RegisterAction,
    ): Pair<RegisterUiState, RegisterEffect?> = when (intent) {
        is RegisterAction.ChangeMobile -> {
            // Non-digits are dropped before the cap, so "+86 138-0013-8000" becomes "86138001380",
            // keeping the country code.
            val digits = intent.value.filter { it.isDigit() }.take(11)
            // 限制最多 11 位数字
            oldState.copy(mobile = digits) to null
        }

        is RegisterAction.ChangeGraphicCode ->
            oldState.copy(graphicCode = intent.value) to null

        is RegisterAction.ChangeSmsCode -> {
            // Unlike the mobile number, no length cap applies here.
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

        RegisterAction.RefreshImageCaptcha -> {
            refreshImageCaptcha()
            // State is left unchanged here; the refresh runs in its own coroutine.
            oldState to null
        }

        RegisterAction.SendSmsCode -> {
            // A send is refused while one is in flight or while the countdown is still above zero.
            if (oldState.isSendingSms || oldState.smsCountdown > 0) {
                oldState to null
            } else {
                val mobileErr = FormValidator.validateMobile(oldState.mobile)
                // Only one error is shown: the graphic code is checked only once the mobile number
                // passes.
                val captchaErr = mobileErr ?: FormValidator.validateGraphicCode(oldState.graphicCode)
                if (captchaErr != null) {
                    oldState to RegisterEffect.ShowToast(captchaErr)
                } else {
                    viewModelScope.launch {
                        // The request gets the state as it was when Send was pressed, not any
                        // later edits.
                        CreateRegisterStates.sendSmsCodeRequest(
                            viewModel = this@RegisterViewModel,
                            snapshot = oldState,
                        )
                    }
                    // The flag is set in the same reduce that launches the request, so a second
                    // SendSmsCode arriving before it finishes hits the guard above and is dropped.
                    oldState.copy(isSendingSms = true) to null
                }
            }
        }

        RegisterAction.Submit -> {
            if (oldState.isSubmitting) {
                oldState to null
            } else {
                // Checks stop at the first failure, in this order; the agreement box is checked
                // only after every field passes.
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
                    viewModelScope.launch {
                        CreateRegisterStates.submitRequest(
                            viewModel = this@RegisterViewModel,
                            snapshot = oldState,
                        )
                    }
                    oldState.copy(isSubmitting = true) to null
                }
            }
        }
    }

    fun refreshImageCaptcha() {
        viewModelScope.launch {
            CreateRegisterStates.refreshImageCaptchaRequest(this@RegisterViewModel)
        }
    }
    override fun onCleared() {
        job?.cancel()
    }
}
