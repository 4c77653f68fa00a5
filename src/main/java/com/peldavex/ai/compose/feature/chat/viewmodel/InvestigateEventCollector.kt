/*
 * Turns investigate stream events into chat-list changes. A Handle event adds an action-options
 * skeleton once per stream. Delta events grow a shared text buffer, open a narration message on
 * the first accepted chunk, and feed only the new slice to the typewriter. A Payload event settles
 * the final narration text, date and time header once. State lives in the Ref holders and
 * StringBuilder passed in, so it persists across emit calls and stays readable by the code that
 * supplied them; the final result is handed back through mapResult.
 */
package com.peldavex.ai.compose.feature.chat.viewmodel

import com.peldavex.ai.compose.feature.chat.data.StreamEvent
import com.peldavex.ai.compose.feature.chat.model.ChatMessage
import com.peldavex.ai.compose.feature.chat.model.MapSearchResult
import com.peldavex.ai.compose.feature.chat.model.Typewriter
import com.peldavex.ai.compose.feature.chat.model.appendChunk
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the investigate stream.
 *
 * Shows the action options skeleton, streams the narration text into the typewriter and
 * applies the final result once.
 */
internal class InvestigateEventCollector(
    private val optionsId: Ref.ObjectRef<String?>,
    private val viewModel: InvestigateViewModel,
    private val speakerName: String,
    private val textBuffer: StringBuilder,
    private val narrationStarted: Ref.BooleanRef,
    private val narratorId: String,
    private val typewriter: Typewriter,
    private val resultHandled: Ref.BooleanRef,
    private val mapResult: Ref.ObjectRef<MapSearchResult?>
) : FlowCollector<StreamEvent> {
    override suspend fun emit(event: StreamEvent) {
        when (event) {
            is StreamEvent.Handle -> {
                // The null check on the shared id makes the skeleton appear once, even if several
                // Handle events arrive. The generated id is stored before the message is appended,
                // so later events already see it set.
                if (optionsId.element == null) {
                    viewModel.beginTurn(speakerName)
                    val id = InvestigateViewModel.chatModelsRead()
                    optionsId.element = id
                    viewModel.appendMessage(ChatMessage.ActionOptionsSkeleton(id))
                }
            }
            is StreamEvent.Delta -> {
                // Remember where this chunk begins, so only the text appendChunk adds is
                // forwarded. For example, a buffer of 10 chars growing to 15 sends substring(10),
                // the last 5 chars.
                val chunkStart = textBuffer.length
                // When appendChunk reports false, the event is dropped without opening narration
                // or touching the typewriter.
                if (!appendChunk(textBuffer, event.text)) return
                // The first accepted chunk opens the narration message with empty text, which the
                // typewriter then fills; the flag keeps a second empty message from being added.
                if (!narrationStarted.element) {
                    narrationStarted.element = true
                    viewModel.beginTurn(speakerName)
                    val timeLabel = viewModel.currentTimeLabel()
                    val staticHeader = CaseChatBuilder.buildNarrationHeader(viewModel.narratorName, timeLabel)
                    // A blank header keeps the previously stored one, which is then used as the
                    // label instead.
                    if (staticHeader.isNotBlank()) viewModel.narrationHeader = staticHeader
                    val timeOnly = if (staticHeader.isBlank()) viewModel.narrationHeader else staticHeader
                    viewModel.appendMessage(ChatMessage.Narration(narratorId, timeOnly, "", null))
                }
                val chunk = textBuffer.substring(chunkStart)
                typewriter.appendText(chunk)
            }
            is StreamEvent.Payload -> {
                // Only the first Payload is applied; later ones return early, so the final text
                // and header are not set twice.
                if (resultHandled.element) return
                resultHandled.element = true

                val result = event.data
                // Captured before any change, since the branch below may set the flag and the
                // empty-content path restores this earlier value.
                val wasStarted = narrationStarted.element
                val updateMsgState = viewModel.mapResultState

                // Text priority is non-blank history content, then non-blank top-level content,
                // then whatever the deltas built up.
                val finalContent = result.history?.content?.takeIf { it.isNotBlank() }
                    ?: result.content?.takeIf { it.isNotBlank() }
                    ?: textBuffer.toString()
                // The date uses the same priority and falls back to the narrator name already
                // stored, so a missing date leaves that name as it was.
                val currentDate = result.history?.currentDate?.takeIf { it.isNotBlank() }
                    ?: result.currentDate?.takeIf { it.isNotBlank() }
                    ?: viewModel.narratorName
                if (currentDate.isNotBlank()) viewModel.narratorName = currentDate
                val timeLabel = viewModel.currentTimeLabel()
                val staticHeader = CaseChatBuilder.buildNarrationHeader(currentDate, timeLabel)
                if (staticHeader.isNotBlank()) viewModel.narrationHeader = staticHeader
                val timeOnly = if (staticHeader.isBlank()) viewModel.narrationHeader else staticHeader

                if (finalContent.isNotBlank()) {
                    // If a narration with narratorId is already in the list, only its time label
                    // is replaced and it keeps its position. Otherwise a fresh empty narration is
                    // appended for the typewriter to fill with the final text.
                    if (updateMsgState.value.listData.any { it.id == narratorId }) {
                        updateMsgState.value = updateMsgState.value.copy(
                            listData = updateMsgState.value.listData.map {
                                if (it.id == narratorId) (it as ChatMessage.Narration).copy(timeLabel = timeOnly) else it
                            }
                        )
                    } else {
                        viewModel.appendMessage(ChatMessage.Narration(narratorId, timeOnly, "", null))
                    }
                    typewriter.updateFinalText(finalContent)
                    narrationStarted.element = true
                } else {
                    // With no final text, the label is refreshed only when deltas already opened a
                    // narration, and the typewriter is finished with what it has.
                    if (wasStarted) {
                        updateMsgState.value = updateMsgState.value.copy(
                            listData = updateMsgState.value.listData.map {
                                if (it.id == narratorId) (it as ChatMessage.Narration).copy(timeLabel = timeOnly) else it
                            }
                        )
                    }
                    typewriter.finish()
                    narrationStarted.element = wasStarted
                }

                // The result is stored last, after the list and typewriter updates.
                mapResult.element = result
            }
        }
    }
}
