/*
 * Wraps CaseSettingsViewModel.retryRequest as a plain () -> Unit callback and forwards each call
 * unchanged.
 */
package com.peldavex.ai.compose.feature.chat.view

import com.peldavex.ai.compose.feature.chat.viewmodel.CaseSettingsViewModel

private class RetryCaseSettingsAction(private val receiver: CaseSettingsViewModel) : () -> Unit {
    override fun invoke() = receiver.retryRequest()
}
