/*
 * Maps login effects to UI actions: a toast for messages and a back-stack reset to the home
 * destination on success. The collector holds no state and is shared through one companion
 * instance.
 */
package com.peldavex.ai.compose.feature.login

import app.signup.LoginEffect
import app.screens.HomeDestination
import app.toast.ToastUtil
import com.peldavex.ai.compose.core.navigation.AppNavigator
import kotlinx.coroutines.flow.FlowCollector

class LoginEventCollector : FlowCollector<LoginEffect> {
    override suspend fun emit(value: LoginEffect) {
        when (value) {
            is LoginEffect.ShowToast -> ToastUtil.show(value.message)
            LoginEffect.LoginSuccess -> {
                AppNavigator.resetTo(HomeDestination)
            }
        }
    }

    companion object {
        val collector = LoginEventCollector()
    }
}
