/*
 * Runs the real-name verification form. Name and ID card edits become Action values that reduce
 * folds into UiState, clearing the matching error flag. Submit validates both fields locally and
 * then either marks the failed fields or launches submit(oldState) with isSubmitting set. The
 * initial isSuccess comes from userState.reviewFlag, and loadVerifyStatus can later set it from
 * collected user info.
 */
package com.peldavex.ai.compose.feature.mine.viewModel

import androidx.lifecycle.viewModelScope

import com.peldavex.ai.compose.core.base.viewmodel.BaseMviViewModel
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.mine.repository.RealNameRepository

import app.screen.Action
import app.screen.Notice as RealNameEffect
import screen.RealNameValidator
import app.screen.UiState

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharedFlow

/**
 * 实名认证页类：
 * - 使用 BaseMviViewModel
 * - 所有输入状态修改，都在这里直接处理
 * - 提交动作，会触发一个异步操作，并立即返回loading状态
 */
class RealNameAuthViewModel(
    internal val repository: RealNameRepository, internal val userState: UserState
) : BaseMviViewModel<UiState, Action, RealNameEffect>(
    initialState = UiState(isSuccess = userState.reviewFlag.value)
) {


    override fun reduce(
        oldState: UiState, intent: Action
    ): Pair<UiState, RealNameEffect?> {
        return when (intent) {
            // 实时更新并清除错误
            is Action.ChangeRealName -> oldState.copy(
                realName = intent.value, isRealNameError = false
            ) to null

            is Action.ChangeIdCard -> oldState.copy(
                idCardNumber = intent.value.uppercase().take(18), isIdCardError = false
            ) to null

            Action.Submit -> {
                // A second submit while one is in flight returns the same state and no effect.
                if (oldState.isSubmitting) {
                    oldState to null
                } else {
                    // --- 验证逻辑 ---
                    val name = oldState.realName.trim()
                    // Both values are trimmed only for checking; the untrimmed text stays in state
                    // and is what submit receives.
                    val id = oldState.idCardNumber.trim()
                    // Length is checked first, so a 1- or 16-character name fails before the regex
                    // runs.
                    val isNameValid = name.length in 2..15 && RealNameValidator.REAL_NAME_REGEX.matches(name)
                    val isIdValid = run { // 身份证验证逻辑
                        // Any ID that is not exactly 18 characters is rejected without running the
                        // regex or the checksum.
                        if (id.length != 18 || !RealNameValidator.ID_CARD_REGEX.matches(id)) false
                        else {
                            var sum = 0;
                            // The weighted sum covers the first 17 characters, each taken as its
                            // digit value (id[i] - '0') times WI[i].
                            for (i in 0..16) sum += (id[i] - '0') * RealNameValidator.WI[i]
                            // The remainder 0..10 picks the expected last character; for a sum of
                            // 100, 100 % 11 = 1 selects CHECK_CODES[1], which is compared with
                            // id[17] uppercased.
                            RealNameValidator.CHECK_CODES[sum % 11] == id[17].uppercaseChar()
                        }
                    }

                    // --- 分流处理 ---
                    if (isNameValid && isIdValid) {
                        // ✅ 校验通过，启动协程并返回“加载中”状态
                        viewModelScope.launch {
                            // This calls the one-argument submit with the pre-submit state, not
                            // the public no-argument submit, so it does not re-enter handleIntent.
                            submit(oldState)
                        }
                        oldState.copy(isSubmitting = true) to null
                    } else {
                        // ❌ 校验失败，返回“带错误”的新状态
                        val newState = oldState.copy(
                            isRealNameError = !isNameValid, isIdCardError = !isIdValid
                        )
                        // Each flag is set only for the field that failed, and a later edit of
                        // that field clears it.
                        newState to null
                    }
                }
            }
        }
    }



    /** 提示（Toast）流，页面收集后显示 */
    val notices: SharedFlow<RealNameEffect> get() = effect

    /** 读取实名状态：已实名（状态 2，提交成功时写入）即显示认证成功 */
    fun loadVerifyStatus() {
        viewModelScope.launch {
            // Only an is_real that parses to 2 sets isSuccess to true; null info or any other
            // value leaves the state unchanged. Each call starts another collector.
            userState.userInfo.collect { info ->
                if (info?.is_real?.toIntOrNull() == 2) setState { copy(isSuccess = true) }
            }
        }
    }

    /**
     * Each callback wraps its input in an Action and sends it through handleIntent to reduce.
     */
    fun onRealNameChange(value: String) = handleIntent(Action.ChangeRealName(value))

    fun onIdCardChange(value: String) = handleIntent(Action.ChangeIdCard(value))

    fun submit() = handleIntent(Action.Submit)
}
