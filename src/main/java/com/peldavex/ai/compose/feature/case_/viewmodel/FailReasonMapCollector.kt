/*
 * Forwards the fail reason of each CaseDraft to a downstream string collector.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import com.peldavex.ai.compose.feature.case.model.CaseDraft
import kotlinx.coroutines.flow.FlowCollector

internal class FailReasonMapCollector(private val collector: FlowCollector<String>) :
    FlowCollector<CaseDraft> {

    override suspend fun emit(value: CaseDraft) {
        // A null fail reason is sent as an empty string, so downstream never receives null.
        collector.emit(value.failReason.orEmpty())
    }
}
