/*
 * Turns password-reset effects into UI actions: a toast for messages, a back-stack reset to home
 * on success, or popping one screen. It holds no state, so one shared instance serves every
 * collection.
 */
package com.peldavex.ai.compose.feature.login

import app.signup.ResetPasswordEffect
import app.screens.HomeDestination
import app.toast.ToastUtil
import com.peldavex.ai.compose.core.navigation.AppNavigator
import kotlinx.coroutines.flow.FlowCollector

class ForgotPasswordEventCollector : FlowCollector<ResetPasswordEffect> {
    override suspend fun emit(value: ResetPasswordEffect) {
        // Each branch performs its action and returns normally, so collection goes on with the
        // next effect.
        when (value) {
            is ResetPasswordEffect.ShowToast -> ToastUtil.show(value.message)
            ResetPasswordEffect.ResetSuccess -> {
                AppNavigator.resetTo(HomeDestination)
            }
            ResetPasswordEffect.BackToLogin -> {
                AppNavigator.navigateUp()
            }
        }
    }

    companion object {
        val collector = ForgotPasswordEventCollector()
    }
}
