/*
 * Completes a role-chat reply. It waits for the reply's typewriter to drain or for 45 seconds,
 * merges newly seen evidence rewards, then may auto-play the reply's voice. Ref holders let the
 * caller share the pending evidence and the applied flag with this function.
 */
package com.peldavex.ai.compose.feature.chat.viewmodel

import androidx.lifecycle.viewModelScope
import com.peldavex.ai.compose.feature.chat.model.ChatMessage
import com.peldavex.ai.compose.feature.chat.model.EvidenceReward
import com.peldavex.ai.compose.feature.chat.model.Typewriter
import com.peldavex.ai.compose.feature.chat.model.VoicePlayState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.jvm.internal.Ref

private suspend fun InterrogateViewModel.finishRoleChat(
    pendingEvidence: Ref.ObjectRef<List<EvidenceReward>>,
    applied: Ref.BooleanRef,
    generation: Int,
    typewriter: Typewriter,
    replyId: String
) {
    // 等待打字机输出完毕，最多 45 秒
    withTimeoutOrNull(45_000L) { typewriter.awaitDrained() }
    // loadedMessageIds.add returns false for ids already present, so the filter both removes
    // repeats and records new ids; pending [A, B] with A already seen yields [B].
    if (pendingEvidence.element.isNotEmpty()) {
        // 只保留此前未出现过的证据奖励，插到已有列表前面
        pendingEvidence.element.filter { loadedMessageIds.add(it.evidenceId) }
            .takeIf { it.isNotEmpty() }
            ?.let { evidenceRewardsMutable.value = it + evidenceRewardsMutable.value }
    }
    // generation must still equal turnCounter, so a newer turn that starts during the wait cancels
    // auto-play.
    if (applied.element && autoFollowUp && generation == turnCounter) {
        val committed = chatStateMutable.value.listData
            .firstOrNull { it.id == replyId } as? ChatMessage.SuspectMessage
        val msg = committed?.takeIf { it.readContent.isNotBlank() }
        if (msg != null) {
            viewModelScope.launch {
                // Both checks run after the delay, against the state as it is at that time.
                delay(300)
                // 仅当该回复仍是最新的嫌疑人消息且未在播放时才自动播放
                if (chatStateMutable.value.listData.filterIsInstance<ChatMessage.SuspectMessage>()
                        .lastOrNull()?.id != msg.id
                ) return@launch
                if (voiceStateMutable.value.messageId == msg.id &&
                    voiceStateMutable.value.state == VoicePlayState.PLAYING
                ) return@launch
                toggleVoicePlay(msg)
            }
        }
    }
}
