/*
 * Drives the invite code input screen. Text edits and submit taps go through handleIntent as
 * CodeIntent values, and reduce turns each one into a new CodeUiState plus an optional
 * EnterEffect. A valid submit launches submit(oldState) in viewModelScope and returns a state with
 * isSubmitting set, which blocks further submits while that flag stays set.
 */
package com.peldavex.ai.compose.feature.mine.viewModel

import androidx.lifecycle.viewModelScope

import com.peldavex.ai.compose.core.base.viewmodel.BaseMviViewModel
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.mine.repository.InviteRepository

import app.screen.CodeIntent
import app.screen.CodeUiState
import app.screen.EnterEffect

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow

/**
 * 输入邀请码页面的 ViewModel。
 *
 * 职责如下：
 * - 维护 `CodeUiState`（当前输入、提交状态）；
 * - 处理用户在输入框的编辑意图（仅保留字母或数字并取前 20 位）；
 * - 在提交时发起异步请求并将结果通过 `EnterEffect` 通知 UI；
 * - 使用 `viewModelScope` 来启动协程处理异步逻辑。
 */
class InviteCodeViewModel(internal val repository: InviteRepository, internal val userState: UserState) :
    BaseMviViewModel<CodeUiState, CodeIntent, EnterEffect>(initialState = CodeUiState()) {
    override fun reduce(
        oldState: CodeUiState, intent: CodeIntent
    ): Pair<CodeUiState, EnterEffect?> = when (intent) {
        is CodeIntent.ChangeCode -> {
            // 过滤输入：仅允许字母或数字，并最多保留 20 个字符
            val filtered = intent.value.filter { it.isLetterOrDigit() }.take(20)
            // For example, "ab-12 c" becomes "ab12c", and a 25-character alphanumeric paste keeps
            // only its first 20 characters.
            oldState.copy(code = filtered) to null
        }

        CodeIntent.Submit -> {
            // 如果已经在提交中，忽略重复提交
            if (oldState.isSubmitting) {
                oldState to null
            } else if (oldState.code.isBlank()) {
                // A blank code (empty or spaces only) never starts a request; the state stays
                // unchanged and only a toast effect is emitted.
                oldState to EnterEffect.ShowToast("请输入邀请码")
            } else {
                // 启动异步协程执行提交逻辑
                viewModelScope.launch {
                    // 执行提交逻辑
                    this@InviteCodeViewModel.submit(oldState)
                }
                // 在立即返回的新 state 中标记 submitting = true，UI 可依据此显示加载状态
                oldState.copy(isSubmitting = true) to null
            }
        }
    }

    /** [state] under the name the view model parts read it by. */
    val uiState: StateFlow<CodeUiState> get() = state

    /**
     * These public entry points both route through handleIntent, so reduce stays the single place
     * where the state changes.
     */
    fun updateCode(value: String) = handleIntent(CodeIntent.ChangeCode(value))

    fun submit() = handleIntent(CodeIntent.Submit)
}
