/*
 * Drives the suspect reply bubble of an interrogation from role-chat stream events. Delta events
 * append to a shared buffer, swap the speaker's message for an empty suspect message on the first
 * accepted chunk, and pass only the new slice to the typewriter. A Payload event settles the reply
 * text, read content and voice duration, renames the suspect, and applies a mood once per stream
 * along with its effect on the suspect number and close progress. It also keeps any evidence
 * rewards with non-blank ids. Flags and results are Ref holders passed in, so they carry across
 * emit calls and stay visible to whoever created them.
 */
package com.peldavex.ai.compose.feature.chat.viewmodel

import com.peldavex.ai.compose.feature.chat.model.ChatMessage
import com.peldavex.ai.compose.feature.chat.model.EvidenceReward
import com.peldavex.ai.compose.feature.chat.model.RoleChatEvent
import com.peldavex.ai.compose.feature.chat.model.appendChunk
import com.peldavex.ai.compose.feature.chat.model.Typewriter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the role-chat stream.
 *
 * Text deltas are streamed into the typewriter; the final payload updates the suspect message,
 * the suspect name and mood, the close progress and the evidence rewards.
 */
class RoleChatEventCollector(
    private val textBuffer: StringBuilder,
    private val bubbleStarted: Ref.BooleanRef,
    private val viewModel: InterrogateViewModel,
    private val speakerName: String,
    private val suspectId: String,
    private val typewriter: Typewriter,
    private val payloadReceived: Ref.BooleanRef,
    private val evidenceRewards: Ref.ObjectRef<List<EvidenceReward>?>,
    private val suspectInfoApplied: Ref.BooleanRef
) : FlowCollector<RoleChatEvent> {
    override suspend fun emit(event: RoleChatEvent) {
        when (event) {
            is RoleChatEvent.Delta -> {
                // Take the offset before appending, so the substring below is just this event's
                // text; for example, 7 chars growing to 12 sends substring(7).
                val chunkStart = textBuffer.length
                // When appendChunk reports false, the delta is ignored entirely.
                if (!appendChunk(textBuffer, event.text)) return
                // On the first accepted chunk the message keyed by speakerName is removed and an
                // empty suspect message added; the flag keeps this from repeating on every chunk.
                if (!bubbleStarted.element) {
                    bubbleStarted.element = true
                    viewModel.removeMessage(speakerName)
                    viewModel.appendMessages(
                        ChatMessage.SuspectMessage(20, suspectId, "", null, null)
                    )
                }
                val chunk = textBuffer.substring(chunkStart)
                typewriter.appendText(chunk)
            }
            is RoleChatEvent.Payload -> {
                // Set on every Payload with no early return, so a repeated payload runs the
                // updates below again, except the once-only mood block.
                payloadReceived.element = true
                val payload = event.data
                val record = payload.record
                // Reply priority is a non-blank payload reply, then a non-blank record reply, then
                // the streamed buffer; read content falls back to an empty string.
                val content = payload.reply?.takeIf { it.isNotBlank() }
                    ?: record?.reply?.takeIf { it.isNotBlank() }
                    ?: textBuffer.toString()
                val readContent = payload.readContent?.takeIf { it.isNotBlank() }
                    ?: record?.readContent?.takeIf { it.isNotBlank() }.orEmpty()
                // readTime prefers a non-blank record value, otherwise it takes the payload value
                // as is, which may be null or blank.
                val readTime = record?.readTime?.takeIf { it.isNotBlank() }
                    ?: payload.readTime
                val voiceDuration = ChatHistoryMapper.formatAudioDuration(readTime)

                // If no delta opened a bubble, the speakerName message is still removed here, so
                // it does not stay once the payload arrives.
                if (!bubbleStarted.element) {
                    viewModel.removeMessage(speakerName)
                }

                if (content.isNotBlank()) {
                    // An existing suspect message matched by suspectId keeps its place and only
                    // gains read content and voice duration. Otherwise a new one carrying them is
                    // appended. Either way, the typewriter then receives the full reply.
                    if (viewModel.chatStateMutable.value.listData.any { it.id == suspectId }) {
                        viewModel.chatStateMutable.value = viewModel.chatStateMutable.value.copy(
                            listData = viewModel.chatStateMutable.value.listData.map {
                                if (it.id == suspectId) {
                                    (it as ChatMessage.SuspectMessage).copy(
                                        readContent = readContent,
                                        voiceDuration = voiceDuration
                                    )
                                } else it
                            }
                        )
                    } else {
                        viewModel.appendMessages(
                            ChatMessage.SuspectMessage(
                                16, suspectId, "", readContent, voiceDuration
                            )
                        )
                    }
                    bubbleStarted.element = true
                    typewriter.updateFinalText(content)
                } else {
                    // With no reply text, fields are updated only if a bubble already exists, and
                    // the typewriter ends with whatever it has shown.
                    if (bubbleStarted.element) {
                        viewModel.chatStateMutable.value = viewModel.chatStateMutable.value.copy(
                            listData = viewModel.chatStateMutable.value.listData.map {
                                if (it.id == suspectId) {
                                    (it as ChatMessage.SuspectMessage).copy(
                                        readContent = readContent,
                                        voiceDuration = voiceDuration
                                    )
                                } else it
                            }
                        )
                    }
                    typewriter.finish()
                }

                // The name comes from the payload, else the record state; when both are missing or
                // blank, the name stays unchanged.
                val targetName = payload.suspectName?.takeIf { it.isNotBlank() }
                    ?: record?.state?.takeIf { it.isNotBlank() }
                targetName?.let { viewModel.updateSuspectName(it) }

                // The mood is applied only once per stream.
                val mood = payload.mood?.takeIf { it.isNotBlank() }
                // The once-only flag is set only when a non-blank mood arrives, so a payload
                // without a mood does not use up the single application.
                if (mood != null && !suspectInfoApplied.element) {
                    suspectInfoApplied.element = true
                    val updated = viewModel.suspectStateMutable.value?.copy(mood = mood)
                    viewModel.suspectStateMutable.value = updated
                    updated?.let { viewModel.suspectCache.save(viewModel.saveId, it) }
                    val store = viewModel.suspectStore
                    val roleId = viewModel.suspectId
                    val roleMoods = store.roleMoods
                    // The store's mood map is replaced only when the value differs, so an
                    // unchanged mood leaves the map untouched.
                    if (roleId.isNotBlank() && mood.isNotBlank() && roleMoods.value[roleId] != mood) {
                        roleMoods.value = roleMoods.value + (roleId to mood)
                    }
                    // Non-numeric moods stop here; numeric ones go on to update suspectNumber.
                    val moodNumber = mood.toIntOrNull()
                    if (moodNumber != null) {
                        val prev = viewModel.suspectNumber
                        // A negative suspectNumber is treated as unset, so the mood number is
                        // taken as is and progress is left untouched.
                        if (prev < 0) {
                            viewModel.suspectNumber = moodNumber
                        } else {
                            // The step is at least 1 and the number never decreases. Prev 3 with
                            // mood 5 adds 2 to interrogationCount and stores 5; prev 3 with mood 2
                            // adds 1 and keeps 3.
                            val delta = (moodNumber - prev).coerceAtLeast(1)
                            viewModel.suspectNumber = maxOf(prev, moodNumber)
                            if (delta > 0) {
                                viewModel.assistQuestionSource.closeProgress.let { sp ->
                                    sp.value = sp.value.copy(interrogationCount = sp.value.interrogationCount + delta)
                                }
                            }
                        }
                    }
                }

                // A null evidence list counts as empty, and entries with blank ids are dropped.
                // Rewards are stored only when some remain, so an empty result keeps the earlier
                // value.
                val rewards = (payload.evidence ?: emptyList()).filter { it.id.isNotBlank() }
                if (rewards.isNotEmpty()) {
                    evidenceRewards.element = rewards
                }
            }
        }
    }
}
