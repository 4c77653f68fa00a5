/*
 * Turns server-sent events into InitProcessFrame values for a downstream collector. Data and Done
 * events are parsed and forwarded. Server errors, and Done with an error code, are thrown. Other
 * events are dropped.
 */
package com.peldavex.ai.compose.feature.case_.start.repository

import com.peldavex.ai.compose.feature.case_.start.model.InitProcessFrame
import com.peldavex.ai.http.sse.SseErrors
import com.peldavex.ai.http.sse.SseEvent
import kotlinx.coroutines.flow.FlowCollector

class AssessmentProcessCollector(private val collector: FlowCollector<InitProcessFrame>) :
    FlowCollector<SseEvent> {
    override suspend fun emit(value: SseEvent) {
        val frame: InitProcessFrame? = when (value) {
            is SseEvent.JsonData -> InitProcessFrame.parse(value.json)
            is SseEvent.AllData -> InitProcessFrame.parse(value.json)
            is SseEvent.Done -> {
                // Codes other than 0 and 200 mean the stream ended with an error
                if (value.code != 0 && value.code != 200) throw SseErrors.createError(
                    value.code, value.message
                )
                // A successful Done can still carry a final frame to forward.
                InitProcessFrame.parse(value.json)
            }

            is SseEvent.ServerError -> throw SseErrors.createError(value.code, value.message)
            else -> null
        }
        // Parse results that are null are skipped, so downstream only sees frames.
        if (frame != null) collector.emit(frame)
    }
}
