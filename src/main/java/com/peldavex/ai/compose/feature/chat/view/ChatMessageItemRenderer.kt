/*
 * Renders one row of a lazy chat list by choosing a composable from the ChatMessage subtype at the
 * given index. The current suspect, voice playback and busy flags are read from Compose State
 * during composition, so a change to any of them recomposes the row. The messages, draft text and
 * readOnly/canPlayVoice flags are fixed when the renderer is built. User actions go to
 * InterrogateViewModel: retrying a send, playing a suspect's voice or sending a chosen option.
 * Because it implements LazyItemScope.(Int) -> Unit, an instance can be passed where item content
 * is expected.
 */
package com.peldavex.ai.compose.feature.chat.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.peldavex.ai.compose.feature.chat.model.ChatMessage
import com.peldavex.ai.compose.feature.chat.model.ChatScene
import com.peldavex.ai.compose.feature.chat.model.Suspect
import com.peldavex.ai.compose.feature.chat.model.VoicePlayState
import com.peldavex.ai.compose.feature.chat.view.component.ActionOptions
import com.peldavex.ai.compose.feature.chat.view.component.EvidenceMessage
import com.peldavex.ai.compose.feature.chat.view.component.NarrationItem
import com.peldavex.ai.compose.feature.chat.view.component.SceneStatusPlaceholder
import com.peldavex.ai.compose.feature.chat.view.component.VoiceMessage
import com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel

/**
 * 消息列表条目渲染器：按索引渲染 [messages] 中的消息。
 */
internal class ChatMessageItemRenderer(
    private val messages: List<ChatMessage>,
    private val draftText: String,
    private val readOnly: Boolean,
    private val viewModel: InterrogateViewModel,
    private val canPlayVoice: Boolean,
    private val currentSuspect: MutableState<Suspect?>,
    private val voicePlayState: State<InterrogateViewModel.VoicePlayUi>,
    private val isBusy: State<Boolean>,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside messages throws, so the list's item count must come from this same
        // list.
        val message = messages[index]
        // AttributeChange and ActionOptionsSkeleton rows emit nothing.
        when (message) {
            is ChatMessage.AttributeChange -> {
            }
            is ChatMessage.ActionOptionsSkeleton -> {
            }
            is ChatMessage.Narration -> {
                NarrationItem(message)
            }
            is ChatMessage.InterrogateIntro -> {
                interrogateIntroHeader(message, currentSuspect.value?.avatarModel)
            }
            is ChatMessage.PlayerMessage -> {
                // The draft is passed only when non-blank, retry is wired only when not read-only,
                // and the last positional argument is null.
                EvidenceMessage(
                    content = message.content,
                    evidences = message.evidences,
                    draftContent = if (draftText.isBlank()) null else draftText,
                    sendState = message.sendState,
                    onClick = if (!readOnly) {
                        { viewModel.retrySend(message) }
                    } else {
                        null
                    },
                    null,
                )
            }
            is ChatMessage.SuspectMessage -> {
                val avatar = currentSuspect.value?.avatarModel
                val voiceDurationSec = message.voiceDuration
                val playUi = voicePlayState.value
                // Only the message whose id matches the playback target shows its state; for
                // example, if playback holds id 7 as playing, every other voice row shows IDLE.
                val thisMsgState = if (playUi.messageId == message.id) playUi.state else VoicePlayState.IDLE
                // Play is offered only when voice is allowed and the transcript is non-blank;
                // otherwise onPlayClick is null.
                VoiceMessage(
                    transcript = message.content,
                    avatarModel = avatar,
                    voiceDurationSec = voiceDurationSec,
                    playState = thisMsgState,
                    canPlayVoice = canPlayVoice,
                    onPlayClick = if (canPlayVoice && !message.content.isBlank()) {
                        { viewModel.playSuspectVoice(message) }
                    } else {
                        null
                    },
                )
            }
            is ChatMessage.ActionOptions -> {
                // Options are disabled while the view model is busy or the screen is read-only.
                ActionOptions(
                    options = message.options,
                    enabled = !isBusy.value && !readOnly,
                    onOptionClick = viewModel::sendMessage,
                )
            }
            is ChatMessage.TypingIndicator -> {
                // The typing placeholder always uses ChatScene.SINGLE with the current suspect's
                // avatar.
                SceneStatusPlaceholder(
                    scene = ChatScene.SINGLE,
                    avatarModel = currentSuspect.value?.avatarModel,
                )
            }
        }
    }
}
