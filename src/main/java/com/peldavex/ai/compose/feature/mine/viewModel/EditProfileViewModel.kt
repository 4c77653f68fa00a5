package com.peldavex.ai.compose.feature.mine.viewModel

import androidx.lifecycle.viewModelScope
import app.screen.ProfileUiState
import app.screen.SaveEffect
import com.peldavex.ai.compose.core.base.viewmodel.BaseMviViewModel
import com.peldavex.ai.compose.feature.mine.repository.ProfileRepository
import com.peldavex.ai.manager.LoadingManager
import kotlinx.coroutines.launch

class EditProfileViewModel(
    private val repository: ProfileRepository
) : BaseMviViewModel<ProfileUiState, Any, SaveEffect>() {

    /**
     * Both fields are trimmed before saving, so whitespace-only input is sent as an empty string.
     */
    fun save(state: ProfileUiState) {
        viewModelScope.launch {
            LoadingManager.withLoading("生成中...") {
                repository.saveProfile(
                    nickname  = state.nickname.trim(),
                    signature = state.signature.trim(),
                    newAvatar = state.newAvatarUri,
                )
            }
                .onSuccess {
                    // The refresh runs before the success effects are posted, so handlers of
                    // SaveSuccess run after it.
                    userState.refresh()
                    setState { copy(isSaving = false) }
                    postEffect(SaveEffect.ShowToast("资料保存成功"))
                    postEffect(SaveEffect.SaveSuccess)
                }
                .onFailure { e ->
                    setState { copy(isSaving = false) }
                    // Falls back to a fixed text when the exception has no message.
                    postEffect(SaveEffect.ShowToast(e.message ?: "保存失败"))
                }
        }
    }
}
