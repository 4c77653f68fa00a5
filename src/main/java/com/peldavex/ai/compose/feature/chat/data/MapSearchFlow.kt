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

/** The investigate search: the map-search stream for save [saveId] and [playAction], as StreamEvents. */
fun CaseChatRepository.roleChat(saveId: String, playAction: String): Flow<StreamEvent> =
    kotlinx.coroutines.flow.flow { collectMapSearch(mapSearch(saveId, playAction)) }
