/*
 * Turns login-screen actions into new LoginState values and one-off LoginEffect messages. Field
 * edits only copy the state. Submit validates the form, marks the state as submitting and starts a
 * password login in viewModelScope. The result clears isSubmitting through setState and reports
 * through postEffect; a usable token also signs the user into the shared UserState.
 */
package com.peldavex.ai.compose.feature.login.viewmodel

import androidx.lifecycle.viewModelScope
import app.form.FormValidator
import app.signup.LoginAction
import app.signup.LoginEffect
import app.signup.LoginState
import com.peldavex.ai.compose.core.base.viewmodel.BaseMviViewModel
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.login.repository.AuthRepository
import kotlinx.coroutines.launch

/**
 * 登录页 ViewModel
 */
class LoginViewModel(
    private val repository: AuthRepository,
    private val userState: UserState
) : BaseMviViewModel<LoginState, LoginAction, LoginEffect>(LoginState()) {

    /**
     * Each action yields the next state plus an optional effect. The mobile keeps only digits,
     * capped at 11: "138-0013-8000 9" becomes "13800138000".
     */
    override fun reduce(oldState: LoginState, intent: LoginAction): Pair<LoginState, LoginEffect?> {
        return when (intent) {
            is LoginAction.ChangeMobile -> oldState.copy(
                mobile = intent.value.filter(Char::isDigit).take(11)
            ) to null

            is LoginAction.ChangePassword -> oldState.copy(password = intent.value) to null
            LoginAction.ToggleAgree -> oldState.copy(agreed = !oldState.agreed) to null
            LoginAction.Submit -> {
                // A repeat Submit while a request runs is ignored.
                if (oldState.isSubmitting) {
                    return oldState to null
                }

                // Mobile is checked before password and the first error wins; the agreement check
                // runs only after both pass.
                val error = FormValidator.validateMobile(oldState.mobile)
                    ?: FormValidator.validatePassword(oldState.password)
                if (error != null) {
                    return oldState to LoginEffect.ShowToast(error)
                }
                if (!oldState.agreed) {
                    return oldState to LoginEffect.ShowToast("请先阅读并同意《用户协议》与《隐私政策》")
                }

                viewModelScope.launch {
                    repository.loginByPassword(
                        mobile = oldState.mobile,
                        password = oldState.password,
                        hideToast = true
                    )
                        .onSuccess { token ->
                            if (token.isNullOrBlank()) {
                                // A success whose token is null or blank is reported as a failed
                                // login.
                                setState { copy(isSubmitting = false) }
                                postEffect(LoginEffect.ShowToast("登录失败：未获取到登录凭证"))
                            } else {
                                userState.login(token = token, nick = oldState.mobile)
                                userState.fetchUserInfoNow()
                                setState { copy(isSubmitting = false) }
                                postEffect(LoginEffect.LoginSuccess)
                            }
                        }
                        .onFailure { throwable ->
                            setState { copy(isSubmitting = false) }
                            postEffect(LoginEffect.ShowToast(throwable.message ?: "登录失败"))
                        }
                }

                // isSubmitting stays true until one of the result handlers above resets it.
                oldState.copy(isSubmitting = true) to null
            }
        }
    }
}
