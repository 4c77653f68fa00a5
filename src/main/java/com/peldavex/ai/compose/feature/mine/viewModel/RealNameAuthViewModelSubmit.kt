/*
 * Submits the trimmed name and ID number through the repository. Success sets the user's realname
 * status to 2, and failure posts a toast with the error message or a fallback. `isSubmitting` is
 * cleared in both cases.
 */
package com.peldavex.ai.compose.feature.mine.viewModel

import app.screen.Notice
import app.screen.UiState as RealNameAuthUiState

/**
 * 实名认证提交
 */
internal suspend fun RealNameAuthViewModel.submit(state: RealNameAuthUiState) {
    val result = repository.authRealName(
        realName = state.realName.trim(),
        idCardNumber = state.idCardNumber.trim(),
        true,
    )
    result
        .onSuccess {
            userState.updateRealnameStatus { 2 }
            setState { copy(isSubmitting = false) }
        }
        .onFailure {
            setState { copy(isSubmitting = false) }
            postEffect(Notice.ShowToast(it.message ?: "实名认证失败"))
        }
}
