/*
 * Turns a CaseDraft flow into a flow of fail-reason strings. Each collect call runs the source
 * through a new FailReasonMapCollector.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import com.peldavex.ai.compose.feature.case.model.CaseDraft
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FailReasonMapFlow(private val source: Flow<CaseDraft>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(FailReasonMapCollector(collector))
    }
}
