/*
 * Suspends while routing each login effect to the shared collector until cancellation or flow
 * completion.
 */
package com.peldavex.ai.compose.feature.login

import com.peldavex.ai.compose.feature.login.viewmodel.LoginViewModel

suspend fun collectLoginEffects(viewModel: LoginViewModel) {
    viewModel.effect.collect(LoginEventCollector.collector)
}
