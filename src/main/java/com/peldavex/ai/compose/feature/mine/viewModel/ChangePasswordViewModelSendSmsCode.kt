/*
 * Sends an SMS code for the entered mobile and graphic code. On success it clears isSendingSms and
 * starts a 60-second countdown in UI state. On failure it clears the graphic code, shows the error
 * and refreshes the image captcha.
 */
package com.peldavex.ai.compose.feature.mine.viewModel

import androidx.lifecycle.viewModelScope
import app.screen.PasswordEffect
import app.screen.RegisterUiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 发送短信验证码
 */
internal suspend fun ChangePasswordViewModel.sendSmsCode(state: RegisterUiState) {
    loginRepository.sendSmsCaptcha(
        state.mobile,
        "2",
        state.graphicCode
    ).onSuccess {
        setState(uiState.value.copy(isSendingSms = false))
        postEffect(PasswordEffect.ShowToast("验证码已发送"))
        // 开始倒计时
        captchaJob?.cancel()
        captchaJob = viewModelScope.launch {
            // Sets 60, 59 … 1, one second apart, and then 0 marks the end.
            for (count in 60 downTo 1) {
                setState(uiState.value.copy(smsCountdown = count))
                delay(1000)
            }
            setState(uiState.value.copy(smsCountdown = 0))
        }
    }.onFailure { throwable ->
        setState(uiState.value.copy(graphicCode = "", isSendingSms = false))
        postEffect(
            PasswordEffect.ShowToast(
                throwable.message ?: "验证码发送失败"
            )
        )
        refreshImageCaptcha()
    }
}
