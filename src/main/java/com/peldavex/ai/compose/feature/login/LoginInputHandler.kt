/*
 * Adapts a text-field callback into a RegisterViewModel intent: each new value becomes a
 * ChangeMobile or ChangePassword action, chosen once by the constructor's type.
 */
package com.peldavex.ai.compose.feature.login

import com.peldavex.ai.compose.feature.login.viewmodel.RegisterViewModel
import app.signup.RegisterAction

// 处理输入变化
class LoginInputHandler(
    private val viewModel: RegisterViewModel,
    private val type: Int // 0: mobile, otherwise: password
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (type) {
            0 -> viewModel.handleIntent(RegisterAction.ChangeMobile(value))
            else -> viewModel.handleIntent(RegisterAction.ChangePassword(value))
        }
    }
}
