/*
 * Wraps a CaseListViewModel receiver as a no-argument callback that retries its request.
 */
package com.peldavex.ai.compose.feature.case_.view

import com.peldavex.ai.compose.feature.case_.viewmodel.CaseListViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference binding to [CaseListViewModel.retryRequest].
 */
class CaseListRetryRequest(
    receiver: Any?,
) : FunctionReferenceImpl(0, receiver, CaseListViewModel::class.java, "retryRequest", "retryRequest()V", 0),
    () -> Unit {
    /**
     * A receiver of any other type makes this cast throw.
     */
    override fun invoke() {
        (receiver as CaseListViewModel).retryRequest()
    }
}
