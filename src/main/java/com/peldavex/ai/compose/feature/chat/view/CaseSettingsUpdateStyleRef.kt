/*
 * Wraps the view model as a String callback that swaps the judge style inside its loaded settings.
 */
package com.peldavex.ai.compose.feature.chat.view

import app.state3.Resource
import com.peldavex.ai.compose.feature.chat.viewmodel.CaseSettingsViewModel

/**
 * 函数引用适配器：CaseSettingsViewModel.updateStyle。
 * 仅当档案处于成功状态时，以新的风格替换档案中的风格字段。
 */
class CaseSettingsUpdateStyleRef(
    private val viewModel: CaseSettingsViewModel,
) : (String) -> Unit {
    override fun invoke(style: String) {
        val state = viewModel.state3.mutableState
        val current = state.value
        // Any state other than Success is skipped, so a style chosen then is dropped.
        if (current is Resource.Success) {
            val updated = current.data.copy(judgeStyle = style)
            state.value = Resource.Success(updated)
        }
    }
}
