/*
 * Shows toasts for effects from BanListViewModel: collectBanListEffects collects the view model's
 * effect flow into one stateless collector, which passes each ShowToast message to ToastUtil.
 */
package com.peldavex.ai.compose.feature.mine.view

import app.screen.Toast2 as Toast
import app.toast.ToastUtil
import com.peldavex.ai.compose.feature.mine.viewModel.BanListViewModel
import kotlinx.coroutines.flow.FlowCollector

private object BanListEventCollector : FlowCollector<Toast> {

    override suspend fun emit(value: Toast) {
        when (value) {
            is Toast.ShowToast -> ToastUtil.show(value.message)
        }
    }
}

internal suspend fun collectBanListEffects(viewModel: BanListViewModel) {

    viewModel.effect.collect(BanListEventCollector)
}
