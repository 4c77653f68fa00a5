/*
 * Zero-argument function reference that calls retryRequest on the BanListViewModel it was built
 * with; any other receiver fails the cast when invoked.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.feature.mine.viewModel.BanListViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class BanListRetryReference(
    receiver: Any?,
) : FunctionReferenceImpl(0, receiver, BanListViewModel::class.java, "retryRequest", "retryRequest()V", 0),
    () -> Unit {
    override fun invoke() {
        (receiver as BanListViewModel).retryRequest()
    }
}
