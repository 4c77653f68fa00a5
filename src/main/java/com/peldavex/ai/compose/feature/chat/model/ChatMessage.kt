/*
 * Models every kind of entry a chat list can hold as one sealed hierarchy keyed by a string id, so
 * a when over the subtypes can be exhaustive. Several subtypes add short constructors or read-only
 * aliases that map other callers' names onto their primary properties.
 */
package com.peldavex.ai.compose.feature.chat.model

sealed class ChatMessage {
    abstract val id: String

    data class Narration(
        override val id: String,
        val timeLabel: String,
        val content: String,
        val quote: String?
    ) : ChatMessage() {
        /** The builders' form: a header line and the narration text, no quote. */
        constructor(id: String, header: String, text: String) : this(id, header, text, null)
        /**
         * Text-only form: the time label is empty and the quote is null.
         */
        constructor(id: String, text: String) : this(id, "", text, null)
    }

    /**
     * 嫌疑人消息。
     * content = 消息文字；readContent = 已读文字，默认为空字符串。
     */
    data class SuspectMessage(
        override val id: String,
        val content: String,
        val readContent: String = "",
        val voiceDuration: String?,
        val voiceUrl: String? = null  // 语音 URL
    ) : ChatMessage()

    data class PlayerMessage(
        override val id: String,
        val content: String,
        val evidences: List<EvidenceItem> = emptyList(),
        val sendState: PlayerSendState = PlayerSendState.SENT,
    ) : ChatMessage() {
        /**
         * Short form with no evidence, so the send state falls back to SENT.
         */
        constructor(id: String, text: String) : this(id, text, emptyList())
        /**
         * Read-only alias of content for callers that use the text name.
         */
        val text: String get() = content
    }

    data class TypingIndicator(
        override val id: String,
        val scene: ChatScene
    ) : ChatMessage()

    /** 属性变化消息 */
    data class AttributeChange(
        override val id: String,
        val changes: List<AttributeDelta>
    ) : ChatMessage() {
        /**
         * Wraps the joined deltas in full-width brackets. For example, two deltas show as 【x, y】,
         * where x and y are their display strings. An empty list gives only the brackets.
         */
        fun formatChanges(): String = "\u3010" + changes.joinToString(", ") { it.toDisplayString() } + "\u3011"
    }

    /**
     * 审讯开场白消息：intro 与 hint 两段文字，
     * introShown / hintShown 记录各段的显示状态。
     */
    data class InterrogateIntro(
        override val id: String,
        val intro: String,
        val hint: String,
        val introShown: Int,
        val hintShown: Int
    ) : ChatMessage() {
        /** 详审页开场头部读取的名字：开场白/提示与各自已显示的字数。 */
        val openingText: String get() = intro
        /**
         * Passed through as is, so nothing here keeps it within the intro's length.
         */
        val openingVisibleLength: Int get() = introShown
        val tipText: String get() = hint
        val tipVisibleLength: Int get() = hintShown
    }

    /** 行动选项骨架占位消息 */
    data class ActionOptionsSkeleton(
        override val id: String,
        val count: Int = 3
    ) : ChatMessage()

    /** 行动选项消息 */
    data class ActionOptions(
        override val id: String,
        val options: List<String>
    ) : ChatMessage()
}
