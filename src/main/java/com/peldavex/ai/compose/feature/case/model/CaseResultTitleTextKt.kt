/*
 * Builds a title AnnotatedString in which every occurrence of a role name gets one shared span
 * style; buildHighlightedTitle walks the text left to right, copying plain runs and styled matches
 * into a builder.
 */
@file:JvmName("CaseResultTitleTextKt")

package com.peldavex.ai.compose.feature.case.model

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

/** 标题中角色名的样式 */
private val CaseTitleNameStyle = SpanStyle(
    color = Color(4288232753L),
    fontWeight = FontWeight.ExtraBold,
    fontFamily = FontFamily.Serif,
)

/**
 * 将 [content] 中出现的 [red]（去除首尾空白后）以 [CaseTitleNameStyle] 标出；
 * [red] 为空或未出现时原样返回。
 */
internal fun buildHighlightedTitle(content: String, red: String): AnnotatedString {
    val name = red.trim()
    if (name.isEmpty() || !content.contains(name)) return AnnotatedString(content)
    val builder = AnnotatedString.Builder()
    var i = 0
    while (true) {
        // The search resumes after the previous match, so matches never overlap: content "aaa"
        // with name "aa" styles only the first two characters.
        val start = content.indexOf(name, i)
        if (start < 0) {
            builder.append(content.substring(i))
            break
        }
        builder.append(content.substring(i, start))
        // Popping in finally keeps the builder's style stack balanced even if append throws.
        val index = builder.pushStyle(CaseTitleNameStyle)
        try {
            builder.append(name)
        } finally {
            builder.pop(index)
        }
        i = start + name.length
    }
    return builder.toAnnotatedString()
}
