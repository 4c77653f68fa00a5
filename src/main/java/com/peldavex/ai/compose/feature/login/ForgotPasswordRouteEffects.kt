/*
 * Forwards each forgot-password effect to the shared collector, suspending until the flow ends or
 * is cancelled.
 */
package com.peldavex.ai.compose.feature.login

import com.peldavex.ai.compose.feature.login.viewmodel.ForgotPasswordViewModel

suspend fun collectForgotPasswordEffects(viewModel: ForgotPasswordViewModel) {
    viewModel.effect.collect(ForgotPasswordEventCollector.collector)
}
