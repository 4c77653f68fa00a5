/*
 * Wraps the view model as a no-argument callback that discards the head of the pending reward list
 * by its id.
 */
package com.peldavex.ai.compose.feature.chat.view

import com.peldavex.ai.compose.feature.chat.viewmodel.InvestigateViewModel

/**
 * 函数引用适配器：InvestigateViewModel.discardCurrentEvidence。
 * 取当前待处理的证据奖励并按其 id 丢弃；列表为空时不做任何事。
 */
class DiscardEvidenceRef(
    private val viewModel: InvestigateViewModel,
) : () -> Unit {
    override fun invoke() {
        val reward = viewModel.pendingRewards.value.firstOrNull() ?: return
        viewModel.discardEvidence(reward.id)
    }
}
