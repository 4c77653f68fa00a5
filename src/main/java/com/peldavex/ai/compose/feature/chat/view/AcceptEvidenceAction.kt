/*
 * Wraps InterrogateViewModel.acceptCurrentEvidence as a zero-argument function so a view can pass
 * it as a callback; invoke casts the bound receiver to InterrogateViewModel and calls the method.
 */
package com.peldavex.ai.compose.feature.chat.view

import com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class AcceptEvidenceAction(
    viewModel: Any?
) : FunctionReferenceImpl(
    0,
    viewModel,
    InterrogateViewModel::class.java,
    "acceptCurrentEvidence",
    "acceptCurrentEvidence()V",
    0
), () -> Unit {
    override fun invoke() {
        (receiver as InterrogateViewModel).acceptCurrentEvidence()
    }
}
