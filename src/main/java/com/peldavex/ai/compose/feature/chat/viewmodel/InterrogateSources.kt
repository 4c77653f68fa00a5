package com.peldavex.ai.compose.feature.chat.viewmodel

import com.peldavex.ai.compose.feature.chat.data.CaseChatRepository
import com.peldavex.ai.compose.feature.chat.model.ChatMessage
import com.peldavex.ai.compose.feature.chat.model.EvidenceItem
import com.peldavex.ai.compose.feature.chat.model.EvidenceReward
import com.peldavex.ai.compose.feature.chat.model.RoleChatEvent
import com.peldavex.ai.http.api.CasePlayRoleChatHistoryApi
import kotlinx.coroutines.flow.MutableStateFlow

/** 详审页共用的嫌疑人资料缓存（key = "saveId|suspectId"）：即 [SuspectRegistry]。 */
typealias SuspectCache = SuspectRegistry

/** 按嫌疑人 id 记下的状态名与头像，跨详审页共享。 */
class SuspectStore {
    val stageNames = MutableStateFlow<Map<String, String>>(emptyMap())
    val icons = MutableStateFlow<Map<String, String>>(emptyMap())
}

/** 辅助提问的来源：服务端按对局与嫌疑人生成。 */
class AssistQuestionSource(private val repository: CaseChatRepository) {
    suspend fun load(saveId: String, suspectId: String, context: String, count: Int): Result<List<String>> =
        repository.loadAssistQuestions(saveId, suspectId)
}

/** 流中的文字增量（仅 Delta 带）。 */
val RoleChatEvent.text: String?
    get() = (this as? RoleChatEvent.Delta)?.text

/** 结果里的证物奖励（仅 Payload 带）。 */
val RoleChatEvent.rewards: List<EvidenceReward>?
    get() = (this as? RoleChatEvent.Payload)?.data?.evidence

/** Payload 是一轮问讯的最终结果。 */
val RoleChatEvent.finished: Boolean
    get() = this is RoleChatEvent.Payload

/**
 * 一条历史记录转成 0~2 条消息：先玩家提问（带出示的证物），再嫌疑人回答；空白的一侧不出。
 */
fun toChatMessages(record: CasePlayRoleChatHistoryApi.Record): List<ChatMessage> {
    val id = record.id.orEmpty()
    val out = ArrayList<ChatMessage>()
    val question = record.message.orEmpty().trim()
    if (question.isNotEmpty()) {
        val evidences = record.sub_evidence.orEmpty().map { e ->
            EvidenceItem(
                id = e.id.orEmpty(),
                name = e.name.orEmpty(),
                desc = e.description.orEmpty(),
                source = e.from.orEmpty(),
                thumbModel = e.icon_url.orEmpty().takeIf { it.isNotBlank() },
                evidenceId = e.evidence_id.orEmpty(),
            )
        }
        out += ChatMessage.PlayerMessage("$id-p", question, evidences)
    }
    val reply = record.reply.orEmpty().trim()
    if (reply.isNotEmpty()) {
        out += ChatMessage.SuspectMessage(
            "$id-s", reply, record.read_content.orEmpty().trim(), formatAudioDuration(record.read_time),
        )
    }
    return out
}

/** 秒数为正时显示为 12″，否则显示"语音"。 */
fun formatAudioDuration(seconds: String?): String {
    val s = seconds?.trim()?.toIntOrNull()
    return if (s != null && s > 0) "$s\u2033" else "语音"
}
