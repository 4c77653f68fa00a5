/*
 * Wraps the view model as a no-argument callback that passes each call straight to onRefresh and
 * adds nothing.
 */
package com.peldavex.ai.compose.feature.chat.view

import com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel

/**
 * 函数引用适配器：InterrogateViewModel.onRefresh。
 */
class OnRefreshRef(
    private val viewModel: InterrogateViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onRefresh()
    }
}
