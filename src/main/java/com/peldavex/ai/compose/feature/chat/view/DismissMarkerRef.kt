/*
 * Wraps the view model as a no-argument callback that clears the active marker by writing null to
 * it.
 */
package com.peldavex.ai.compose.feature.chat.view

import com.peldavex.ai.compose.feature.chat.viewmodel.InvestigateViewModel

/**
 * 函数引用适配器：InvestigateViewModel.dismissMarker。
 * 清除当前显示的标记。
 */
class DismissMarkerRef(
    private val viewModel: InvestigateViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.activeMarker.value = null
    }
}
