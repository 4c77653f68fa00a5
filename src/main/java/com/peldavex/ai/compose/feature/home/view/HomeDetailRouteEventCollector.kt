/*
 * Turns case effects into UI reactions: a toast effect shows its message, and a deletion effect
 * calls the callback passed in at construction.
 */
package com.peldavex.ai.compose.feature.home.view

import app.home.mvi.CaseEffect
import app.toast.ToastUtil
import kotlinx.coroutines.flow.FlowCollector

/** Routes case effects into UI callbacks. */
private class HomeDetailRouteEventCollector(
    private val onCaseDeleted: () -> Unit,
) : FlowCollector<CaseEffect> {
    override suspend fun emit(value: CaseEffect) {
        when (value) {
            is CaseEffect.CaseToast -> ToastUtil.show(value.message)
            CaseEffect.CaseDeleted -> onCaseDeleted()
        }
    }
}
