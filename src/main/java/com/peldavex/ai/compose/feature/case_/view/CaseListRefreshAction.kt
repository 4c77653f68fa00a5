/*
 * Adapts a CaseListViewModel into a plain () -> Unit callback that calls onRefresh on every
 * invocation.
 */
package com.peldavex.ai.compose.feature.case_.view

import com.peldavex.ai.compose.feature.case_.viewmodel.CaseListViewModel

class CaseListRefreshAction(private val receiver: CaseListViewModel) : () -> Unit {
    override operator fun invoke() {
        receiver.onRefresh()
    }
}
