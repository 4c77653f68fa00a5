/*
 * A stateless singleton collector that shows each create-case ShowToast effect's message as a
 * toast; because it keeps no state, one instance can serve every collection.
 */
package com.peldavex.ai.compose.feature.case_.view

import ai.feature.mvi.CaseCreateEffect
import kotlinx.coroutines.flow.FlowCollector
import app.toast.ToastUtil

internal object ErrorMessageCollector : FlowCollector<CaseCreateEffect> {
    override suspend fun emit(value: CaseCreateEffect) {
        when (value) {
            is CaseCreateEffect.ShowToast -> ToastUtil.show(value.message)
        }
    }
}
