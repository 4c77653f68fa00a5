/*
 * Suspends while feeding each registration effect to the shared collector until the flow ends or
 * is cancelled.
 */
package com.peldavex.ai.compose.feature.login

import com.peldavex.ai.compose.feature.login.viewmodel.RegisterViewModel

suspend fun collectRegisterEffects(viewModel: RegisterViewModel) {
    viewModel.effect.collect(RegisterEventCollector.collector)
}
