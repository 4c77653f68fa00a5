/*
 * Routes text from a form field to ChangePasswordViewModel as a FormIntent, with the eventType
 * fixed at construction choosing which field the text updates.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.feature.mine.viewModel.ChangePasswordViewModel
import app.screen.FormIntent

/**
 * 密码表单输入回调处理。
 */
class InputEventDispatcher(
    private val viewModel: ChangePasswordViewModel,
    private val eventType: Int,
) : (String) -> Unit {
    override fun invoke(input: String) {
        // Only 0 maps to a mobile change; any other value, such as 1 or -1, becomes a graphic-code
        // change.
        when (eventType) {
            0 -> viewModel.handleIntent(FormIntent.ChangeMobile(input))
            else -> viewModel.handleIntent(FormIntent.ChangeGraphicCode(input))
        }
    }
}
