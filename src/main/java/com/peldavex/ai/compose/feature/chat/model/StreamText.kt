package com.peldavex.ai.compose.feature.chat.model

/**
 * 流式拼字：
 * 把新到的 [chunk] 拼进 [builder]：
 *  - builder 仍为空白时 chunk 会被 trim 一次；
 *  - builder 已有非空白内容后不再 trim、原样追加。
 * 返回 true 表示本次确实追加了非空内容。
 */
internal fun appendChunk(builder: StringBuilder, chunk: String): Boolean =
    if (chunk.isEmpty()) false
    else if (builder.isNotBlank()) builder.append(chunk).let { true }
    else chunk.trim().takeIf { it.isNotEmpty() }?.let { builder.append(it).let { true } } ?: false
