/*
 * Wraps a CaseResultViewModel receiver as a no-argument callback that retries its request.
 */
package com.peldavex.ai.compose.feature.case_.view

import com.peldavex.ai.compose.feature.case_.viewmodel.CaseResultViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference binding to [CaseResultViewModel.retryRequest].
 */
class CaseResultRetryRequest(
    receiver: Any?,
) : FunctionReferenceImpl(0, receiver, CaseResultViewModel::class.java, "retryRequest", "retryRequest()V", 0),
    () -> Unit {
    /**
     * The cast throws if the receiver passed in is not a CaseResultViewModel.
     */
    override fun invoke() {
        (receiver as CaseResultViewModel).retryRequest()
    }
}
