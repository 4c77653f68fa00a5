/*
 * Turns a map-search server-sent event stream into StreamEvents. Handle and text-delta events pass
 * straight through, and the search result comes from an all-data event or, failing that, from the
 * final done event. The shared emitted flag links these two paths, so a result already sent from
 * an all-data event keeps the done event from sending a second one. Error codes on done and
 * server-error events end the stream by throwing.
 */
package com.peldavex.ai.compose.feature.chat.data

import app.json.GsonProvider
import token.ClassTypeToken
import util.JsonUtils
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.peldavex.ai.compose.feature.chat.model.MapSearchResult
import com.peldavex.ai.http.sse.SseErrors
import com.peldavex.ai.http.sse.SseEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class MapSearchEventCollector(
    private val emitted: Ref.BooleanRef,
    private val collector: FlowCollector<StreamEvent>
) : FlowCollector<SseEvent> {
    override suspend fun emit(value: SseEvent) {
        when (value) {
            is SseEvent.Handle -> collector.emit(StreamEvent.Handle)
            is SseEvent.Delta -> collector.emit(StreamEvent.Delta(value.text))
            is SseEvent.AllData -> {
                // A missing or blank body, or JSON that Gson cannot map, gives null, so a bad
                // event is dropped silently and does not fail the stream.
                val payload = value.json
                    ?.takeIf { it.isNotBlank() }
                    ?.let { json ->
                        runCatching {
                            GsonProvider.getGson().fromJson(json, ClassTypeToken(MapSearchResult::class.java))
                        }.getOrNull()
                    }
                if (payload != null) {
                    emitted.element = true
                    collector.emit(StreamEvent.Payload(payload))
                }
            }
            is SseEvent.Done -> {
                // Codes 0 and 200 both count as success; any other code, such as 500, throws
                // before any payload is read.
                if (value.code != 0 && value.code != 200) {
                    throw SseErrors.createError(value.code, value.message)
                }
                // Only parse the final envelope when no all-data payload was emitted before.
                if (!emitted.element) {
                    // For a body like {"data":{...}} the inner object is mapped; if data is absent
                    // or JSON null the whole object is used, and a non-object body such as an
                    // array yields nothing.
                    val payload = value.json
                        ?.takeIf { it.isNotBlank() }
                        ?.let { json ->
                            json.runCatching { JsonUtils.parseJson(json) }
                                .getOrNull()
                                ?.let { it as? JsonObject }
                                ?.let { it.get("data")?.takeIf { data -> data !is JsonNull } ?: it }
                                ?.let { root ->
                                    runCatching {
                                        GsonProvider.getGson().fromJson(root, ClassTypeToken(MapSearchResult::class.java))
                                    }.getOrNull()
                                }
                        }
                    if (payload != null) {
                        collector.emit(StreamEvent.Payload(payload))
                    }
                }
            }
            is SseEvent.ServerError -> throw SseErrors.createError(value.code, value.message)
            else -> Unit
        }
    }
}
