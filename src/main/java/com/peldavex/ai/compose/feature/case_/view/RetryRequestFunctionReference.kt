/*
 * Wraps a bound, zero-argument reference to CaseSaveViewModel.retryRequest; invoke casts the
 * stored receiver and calls retryRequest on it.
 */
package com.peldavex.ai.compose.feature.case_.view

import com.peldavex.ai.compose.feature.case_.viewmodel.CaseSaveViewModel
import kotlin.jvm.internal.FunctionReference

class RetryRequestFunctionReference(
    receiver: Any?
) : FunctionReference(
    0,
    receiver,
    CaseSaveViewModel::class.java,
    "retryRequest",
    "retryRequest()V",
    0
),
    Function0<Unit> {
    override fun invoke() {
        (receiver as CaseSaveViewModel).retryRequest()
    }
}
