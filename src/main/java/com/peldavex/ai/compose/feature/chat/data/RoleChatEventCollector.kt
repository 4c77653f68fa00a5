/*
 * Maps role-chat server-sent events onto RoleChatEvents. Text deltas are forwarded as they arrive,
 * and the chat result is taken from an all-data event or, when none produced one, from the closing
 * done event. The emitted flag is set only after an all-data result maps, and it stops the done
 * event from adding a duplicate. Any event kind not matched below, a handle event included, is
 * ignored.
 */
package com.peldavex.ai.compose.feature.chat.data

import app.json.GsonProvider
import token.ClassTypeToken
import util.JsonUtils
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.peldavex.ai.compose.feature.chat.model.RoleChatEvent
import com.peldavex.ai.compose.feature.chat.model.RoleChatResult
import com.peldavex.ai.http.sse.SseErrors
import com.peldavex.ai.http.sse.SseEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class RoleChatEventCollector(
    private val emitted: Ref.BooleanRef,
    private val collector: FlowCollector<RoleChatEvent>
) : FlowCollector<SseEvent> {
    override suspend fun emit(value: SseEvent) {
        when (value) {
            is SseEvent.Delta -> collector.emit(RoleChatEvent.Delta(value.text))
            is SseEvent.AllData -> {
                // A null or blank body, or one Gson fails to map to RoleChatResult, leaves payload
                // null, so the event is skipped without setting the flag.
                val payload = value.json
                    ?.takeIf { it.isNotBlank() }
                    ?.let { json ->
                        runCatching {
                            GsonProvider.getGson().fromJson(json, ClassTypeToken(RoleChatResult::class.java))
                        }.getOrNull()
                    }
                if (payload != null) {
                    emitted.element = true
                    collector.emit(RoleChatEvent.Payload(payload))
                }
            }
            is SseEvent.Done -> {
                // A done code other than 0 or 200 becomes an error from SseErrors and ends
                // collection.
                if (value.code != 0 && value.code != 200) {
                    throw SseErrors.createError(value.code, value.message)
                }
                // Only parse the final envelope when no all-data payload was emitted before.
                if (!emitted.element) {
                    // Unwraps an envelope: with {"data":{...}} the inner object is mapped, while a
                    // missing or null data field falls back to the whole object.
                    val payload = value.json
                        ?.takeIf { it.isNotBlank() }
                        ?.let { json ->
                            json.runCatching { JsonUtils.parseJson(json) }
                                .getOrNull()
                                ?.let { it as? JsonObject }
                                ?.let { it.get("data")?.takeIf { data -> data !is JsonNull } ?: it }
                                ?.let { root ->
                                    runCatching {
                                        GsonProvider.getGson().fromJson(root, ClassTypeToken(RoleChatResult::class.java))
                                    }.getOrNull()
                                }
                        }
                    if (payload != null) {
                        collector.emit(RoleChatEvent.Payload(payload))
                    }
                }
            }
            is SseEvent.ServerError -> throw SseErrors.createError(value.code, value.message)
            else -> Unit
        }
    }
}
