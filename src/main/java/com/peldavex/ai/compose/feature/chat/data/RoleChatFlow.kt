package com.peldavex.ai.compose.feature.chat.data

import com.peldavex.ai.compose.feature.chat.model.RoleChatEvent
import com.peldavex.ai.http.sse.SseEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

private suspend fun FlowCollector<RoleChatEvent>.collectRoleChat(events: Flow<SseEvent>) {
    // A new flag per collection, so earlier runs cannot suppress Done parsing.
    val emitted = Ref.BooleanRef()
    events.collect(RoleChatEventCollector(emitted, this))
}
