/*
 * Wraps an InvestigateViewModel receiver as a no-argument function: invoke casts the receiver and
 * calls acceptCurrentEvidence, so a receiver of any other type makes invoke throw.
 */
package com.peldavex.ai.compose.feature.chat.view

import com.peldavex.ai.compose.feature.chat.viewmodel.InvestigateViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * 绑定到 InvestigateViewModel.acceptCurrentEvidence 的函数引用。
 */
class AcceptEvidenceFunction(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    InvestigateViewModel::class.java,
    "acceptCurrentEvidence",
    "acceptCurrentEvidence()V",
    0
), () -> Unit {
    override fun invoke() {
        (receiver as InvestigateViewModel).acceptCurrentEvidence()
    }
}
