/*
 * Wraps the discard step as a zero-argument callback bound to an InterrogateViewModel; invoke
 * picks one reward from evidenceRewardsMutable and removes it by id through removeEvidenceReward.
 */
package com.peldavex.ai.compose.feature.chat.view

import com.peldavex.ai.compose.feature.chat.model.EvidenceReward
import com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class DiscardEvidenceAction(
    viewModel: Any?
) : FunctionReferenceImpl(
    0,
    viewModel,
    InterrogateViewModel::class.java,
    "discardCurrentEvidence",
    "discardCurrentEvidence()V",
    0
), () -> Unit {
    override fun invoke() {
        val viewModel = receiver as InterrogateViewModel
        // If t_2.X1 yields null for the current list, invoke returns without removing anything.
        val reward = kotlin.collections.t_2.X1(viewModel.evidenceRewardsMutable.value as List<*>) as EvidenceReward?
            ?: return
        viewModel.removeEvidenceReward(reward.id)
    }
}
