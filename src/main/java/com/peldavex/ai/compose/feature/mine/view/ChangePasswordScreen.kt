package com.peldavex.ai.compose.feature.mine.view

import app.screen.PasswordEffect
import app.toast.ToastUtil
import com.peldavex.ai.compose.feature.mine.viewModel.ChangePasswordViewModel
import com.peldavex.ai.util.LoginUtils
import kotlinx.coroutines.flow.FlowCollector

private object ChangePasswordEventCollector : FlowCollector<PasswordEffect> {

    override suspend fun emit(value: PasswordEffect) {
        when (value) {
            is PasswordEffect.ShowToast -> ToastUtil.show(value.message)
            // Success emits no toast here; only the login state is cleared.
            PasswordEffect.ChangeSuccess -> LoginUtils.clear()
        }
    }
}

private suspend fun collectChangePasswordEffects(viewModel: ChangePasswordViewModel) {

    // Suspends until the flow completes or the caller is cancelled.
    viewModel.effect.collect(ChangePasswordEventCollector)
}
