/*
 * Passes each play-info item that a collected flow emits to the investigate view model's
 * updatePlayInfo, one item at a time.
 */
package com.peldavex.ai.compose.feature.chat.view

import com.peldavex.ai.compose.feature.chat.viewmodel.InvestigateViewModel
import com.peldavex.ai.http.api.CasePlayInfoApi
import kotlinx.coroutines.flow.FlowCollector

internal class InvestigateInfoCollector(
    private val model: InvestigateViewModel,
) : FlowCollector<CasePlayInfoApi.Data> {
    override suspend fun emit(value: CasePlayInfoApi.Data) { model.updatePlayInfo(value) }
}
