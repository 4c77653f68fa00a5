/*
 * Wraps InvestigateViewModel.retryRequest as a plain () -> Unit callback and forwards each call
 * unchanged.
 */
package com.peldavex.ai.compose.feature.chat.view

import com.peldavex.ai.compose.feature.chat.viewmodel.InvestigateViewModel

private class RetryInvestigateAction(private val receiver: InvestigateViewModel) : () -> Unit {
    override fun invoke() = receiver.retryRequest()
}
