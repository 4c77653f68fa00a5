/*
 * Keeps the profile edit form state and saves it. Field changes arrive as intents that reduce
 * turns into a new state with length limits applied. A Save intent that passes its checks sets
 * isSaving and starts save with the state as it stood before that flag was set. save reports the
 * outcome by clearing isSaving and posting SaveEffect values. The starting form is filled from the
 * current userInfoFlow value, with empty strings when there is no user info.
 */
package com.peldavex.ai.compose.feature.mine.viewModel

import androidx.lifecycle.viewModelScope
import app.screen.ProfileIntent
import app.screen.ProfileUiState
import app.screen.SaveEffect
import com.peldavex.ai.compose.core.base.viewmodel.BaseMviViewModel
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.mine.repository.ProfileRepository
import com.peldavex.ai.manager.LoadingManager
import android.net.Uri
import kotlinx.coroutines.launch

/**
 * 个人资料编辑页的 ViewModel。
 *
 * @param repository - 负责与数据层（API）交互的仓库。
 * @param userState - 全局用户状态，用于初始化资料。
 */
class EditProfileViewModel(
    private val repository: ProfileRepository, private val userState: UserState
) : BaseMviViewModel<ProfileUiState, ProfileIntent, SaveEffect>(
    initialState = ProfileUiState(
        nickname = userState.userInfoFlow.value?.nickname ?: "",
        signature = userState.userInfoFlow.value?.personalitySignature ?: "",
        avatarUrl = userState.userInfoFlow.value?.headImage ?: ""
    )
) {


    fun save(state: ProfileUiState) {
        // Wraps the repository call in LoadingManager.withLoading. Both the success branch and the
        // failure branch reset isSaving, so the guard in reduce accepts the next Save either way.
        viewModelScope.launch {
            LoadingManager.withLoading("生成中...") {
                // Nickname and signature are trimmed only here, so the form state keeps any spaces
                // the user typed.
                repository.saveProfile(
                    nickname  = state.nickname.trim(),
                    signature = state.signature.trim(),
                    avatarUri = state.newAvatarUri,
                )
            }
                .onSuccess {
                    // The global user state is refreshed before any effect is posted, and
                    // ShowToast is posted before SaveSuccess.
                    userState.refresh()
                    setState { copy(isSaving = false) }
                    postEffect(SaveEffect.ShowToast("资料保存成功"))
                    postEffect(SaveEffect.SaveSuccess)
                }
                .onFailure { e ->
                    setState { copy(isSaving = false) }
                    // Falls back to a fixed message when the exception carries none.
                    postEffect(SaveEffect.ShowToast(e.message ?: "保存失败"))
                }
        }
    }

    /**
     * 核心的 reduce 方法，用于处理所有用户的输入意图 (Intent)。
     * 凡是需要“加载”（isSaving）的操作，都在这里触发，然后调用挂起函数。
     */
    override fun reduce(
        oldState: ProfileUiState,
        intent: ProfileIntent
    ): Pair<ProfileUiState, SaveEffect?> = when (intent) {
        is ProfileIntent.ChangeNickname -> oldState.copy(nickname = intent.value.take(20)) to null
        is ProfileIntent.ChangeSignature -> oldState.copy(signature = intent.value.take(200)) to null
        is ProfileIntent.ChangeAvatar -> oldState.copy(newAvatarUri = intent.uri) to null
        // While a save is running, a repeated Save is dropped. A blank nickname such as "   " only
        // yields a toast and leaves the state unchanged. Otherwise save runs in a new coroutine,
        // and the returned state sets isSaving. The earlier branches cut longer input, for example
        // a 25-character nickname keeps its first 20 characters.
        ProfileIntent.Save -> {
            if (oldState.isSaving) {
                oldState to null
            } else if (oldState.nickname.isBlank()) {
                oldState to SaveEffect.ShowToast("请输入昵称")
            } else {
                // 启动一个协程来执行异步保存逻辑
                viewModelScope.launch {
                    // 执行保存逻辑
                    this@EditProfileViewModel.save(oldState)
                }
                // 立即返回一个“加载中”的状态
                oldState.copy(isSaving = true) to null
            }
        }
    }

    /**
     * Each setter wraps its input in an intent, so every change passes through reduce and its
     * length limits.
     */
    fun onNicknameChange(value: String) = handleIntent(ProfileIntent.ChangeNickname(value))

    fun onSignatureChange(value: String) = handleIntent(ProfileIntent.ChangeSignature(value))

    /** 选图时取消（uri 为 null）不改头像。 */
    fun onAvatarChange(uri: Uri?) {
        if (uri != null) handleIntent(ProfileIntent.ChangeAvatar(uri))
    }

    /**
     * This path goes through the Save checks in reduce, while save(state) saves whatever state it
     * is given.
     */
    fun save() = handleIntent(ProfileIntent.Save)
}
