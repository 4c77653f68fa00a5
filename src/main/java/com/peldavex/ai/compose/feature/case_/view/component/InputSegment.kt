package com.peldavex.ai.compose.feature.case_.view.component

import com.peldavex.ai.compose.feature.case.model.MentionType

/**
 * 输入内容分段 —— 纯文本 与 提及标签 两类。
 */
internal sealed class InputSegment {
    /** 纯文本分段 */
    internal data class Text(
        /** 分段内容 */
        val content: String,
        val startInRaw: Int,
        val endInRaw: Int
    ) : InputSegment() {
        /** The segment's text, as the statement field reads it. */
        val text: String get() = content
    }

    /** 投资标的提及分段 */
    internal data class Mention(
        /** 标的 ID */
        val id: String,
        /** 标的名称 */
        val name: String,
        val type: MentionType,
        val tokenStart: Int,
        val tokenEnd: Int
    ) : InputSegment()
}
