/*
 * Copies each string it receives into the view model's state as auditFailedReason, replacing the
 * previous value.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class StringStateCollector(private val model: MapSetupViewModel) :
    FlowCollector<String> {

    override suspend fun emit(value: String) {
        model.setState(model.mutableState.value.copy(auditFailedReason = value))
    }

}
