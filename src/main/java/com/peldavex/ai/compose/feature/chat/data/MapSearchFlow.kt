package com.peldavex.ai.compose.feature.chat.data

import com.peldavex.ai.http.sse.SseEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

private suspend fun FlowCollector<StreamEvent>.collectMapSearch(events: Flow<SseEvent>) {
    // A new flag per collection, so no payload state carries over.
    val emitted = Ref.BooleanRef()
    events.collect(MapSearchEventCollector(emitted, this))
}
