/*
 * Maps registration effects to UI actions: messages become toasts, success resets navigation to
 * home, and back-to-login pops one screen. It holds no state, so its one companion instance serves
 * every collection.
 */
package com.peldavex.ai.compose.feature.login

import app.signup.RegisterEffect
import app.screens.HomeDestination
import app.toast.ToastUtil
import com.peldavex.ai.compose.core.navigation.AppNavigator
import kotlinx.coroutines.flow.FlowCollector

class RegisterEventCollector : FlowCollector<RegisterEffect> {
    override suspend fun emit(value: RegisterEffect) {
        // Each branch performs its action and returns normally, so collection goes on with the
        // next effect.
        when (value) {
            is RegisterEffect.ShowToast -> ToastUtil.show(value.message)
            RegisterEffect.RegisterSuccess -> {
                AppNavigator.resetTo(HomeDestination)
            }
            RegisterEffect.BackToLogin -> {
                AppNavigator.navigateUp()
            }
        }
    }

    companion object {
        val collector = RegisterEventCollector()
    }
}
