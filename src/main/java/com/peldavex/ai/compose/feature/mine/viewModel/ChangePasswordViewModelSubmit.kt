/*
 * Submits a password change using the SMS code and both password fields, and clears isSubmitting
 * either way. Success posts a toast and then ChangeSuccess. Failure posts the error message and
 * refreshes the image captcha.
 */
package com.peldavex.ai.compose.feature.mine.viewModel

import app.screen.PasswordEffect
import app.screen.RegisterUiState

internal suspend fun ChangePasswordViewModel.submit(state: RegisterUiState) {
    loginRepository.changePassword(
        captcha = state.smsCode,
        password = state.password,
        passwordConfirm = state.confirmPassword,
        hideToast = true
    ).onSuccess {
        setState(uiState.value.copy(isSubmitting = false))
        postEffect(PasswordEffect.ShowToast("密码修改成功，请重新登录"))
        postEffect(PasswordEffect.ChangeSuccess)
    }.onFailure { throwable ->
        setState(uiState.value.copy(isSubmitting = false))
        postEffect(
            PasswordEffect.ShowToast(
                throwable.message ?: "密码修改失败"
            )
        )
        refreshImageCaptcha()
    }
}
