/*
 * Submits the entered invite code with loading shown, marks the user as having filled it, resets
 * the form and posts two effects.
 */
package com.peldavex.ai.compose.feature.mine.viewModel

import app.screen.CodeUiState
import app.screen.EnterEffect

internal suspend fun InviteCodeViewModel.submit(
    state: CodeUiState,
) {
    repository.enterInviteCode(
        code = state.code,
        showLoading = true,
    ).onSuccess {
        userState.updateUserInfo(
            transform = { userInfo ->
                userInfo.copy(isFillInviteCode = true)
            }
        )
        userState.refresh()
        setState(CodeUiState())
        postEffect(EnterEffect.ShowToast("邀请码填写成功"))
        postEffect(EnterEffect.EnterSuccess)
    }.onFailure { throwable ->
        setState(uiState.value.copy(isSubmitting = false))
        postEffect(EnterEffect.ShowToast(throwable.message ?: "邀请码填写失败"))
        userState.refresh()
    }
}
