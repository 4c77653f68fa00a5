/*
 * Fetches the image captcha URL and stores it in UI state; failures change nothing.
 */
package com.peldavex.ai.compose.feature.mine.viewModel

/**
 * 加载图形验证码
 */
internal suspend fun ChangePasswordViewModel.loadImageCaptcha() {
    loginRepository.fetchImageCaptcha()
        .onSuccess { imageUrl ->
            setState(uiState.value.copy(imageCaptcha = imageUrl))
        }
}
