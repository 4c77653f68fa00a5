/*
 * Adapts a DetectiveLevelRuleViewModel into a no-argument function that calls retryRequest on each
 * invocation.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.feature.mine.viewModel.DetectiveLevelRuleViewModel

class CaseRetryRequestRef(private val receiver: DetectiveLevelRuleViewModel) : Function0<Unit> {
  public override fun invoke() {
    receiver.retryRequest()
  }
}
