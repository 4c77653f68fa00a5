/*
 * Exposes the role-chat SSE stream as RoleChatEvents, collected lazily inside a flow builder.
 */
package com.peldavex.ai.compose.feature.chat.data

import com.peldavex.ai.compose.feature.chat.model.RoleChatEvent
import com.peldavex.ai.http.sse.SseEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

private suspend fun FlowCollector<RoleChatEvent>.collectRoleChat(events: Flow<SseEvent>) {
    // A fresh flag for each collection, so every new collector can again take a result from the
    // done event.
    val emitted = Ref.BooleanRef()
    events.collect(RoleChatEventCollector(emitted, this))
}

/** 角色问讯：[CaseChatRepository.roleChat] 的 SSE 事件转成 [RoleChatEvent]。 */
fun CaseChatRepository.roleChatEvents(
    playId: String,
    roleId: String,
    message: String,
    evidenceIds: List<String>,
): Flow<RoleChatEvent> = kotlinx.coroutines.flow.flow { collectRoleChat(roleChat(playId, roleId, message, evidenceIds)) }
