/*
 * Exposes a flow of server-sent events as a flow of InitProcessFrame. Each collect call collects
 * the upstream through a new AssessmentProcessCollector that parses and checks every event.
 */
package com.peldavex.ai.compose.feature.case_.start.repository

import com.peldavex.ai.compose.feature.case_.start.model.InitProcessFrame
import com.peldavex.ai.http.sse.SseEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AssessmentProcessFlow(private val upstream: Flow<SseEvent>) : Flow<InitProcessFrame> {
    override suspend fun collect(collector: FlowCollector<InitProcessFrame>) {
        upstream.collect(AssessmentProcessCollector(collector))
    }
}
