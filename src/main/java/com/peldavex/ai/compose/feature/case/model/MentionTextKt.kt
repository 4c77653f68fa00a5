/*
 * Scans text for {{id}} mention markers; renderedLength builds on findMentions to measure text
 * with names substituted, and mentionQueryAt reads an unclosed {{ query before the cursor.
 */
@file:JvmName("MentionTextKt")

package com.peldavex.ai.compose.feature.case.model

fun findMentions(text: String): ArrayList<MentionToken> {
    val tokens = ArrayList<MentionToken>()
    var searchFrom = 0
    while (searchFrom <= text.length - 4) {
        val open = text.indexOf("{{", searchFrom)
        if (open < 0) break
        val close = text.indexOf("}}", open + 2)
        if (close < 0) break
        val innerId = text.substring(open + 2, close)
        // A span like {{a{{b}} is dropped whole, and scanning resumes after its }} rather than
        // retrying the inner {{.
        if (innerId.isNotEmpty() && '{' !in innerId && '}' !in innerId) {
            tokens.add(MentionToken(id = innerId, start = open, end = close + 2))
        }
        searchFrom = close + 2
    }
    return tokens
}

/** 将 {{id}} 替换为查到的名称后的文本长度；查不到名称时按原标记长度计。 */
fun renderedLength(text: String, lookup: MentionLookup): Int {
    val tokens = findMentions(text)
    if (tokens.isEmpty()) return text.length
    var delta = 0
    var cursor = 0
    for (mention in tokens) {
        // Example: "hi {{7}}" with name "Ann" gives 3 + 3 + 0 = 6.
        delta += mention.start - cursor
        val name = lookup.findName(mention.id)
        val displayLen = if (name.isNullOrEmpty()) mention.length() else name.length
        delta += displayLen
        cursor = mention.end
    }
    return delta + (text.length - cursor)
}

/** 光标前尚未闭合的 {{ 之后输入的内容；没有时返回 null。 */
fun mentionQueryAt(cursor: Int, text: String): String? {
    val prefix = text.substring(0, cursor.coerceIn(0, text.length))
    val open = prefix.lastIndexOf("{{")
    if (open < 0) return null
    val close = prefix.lastIndexOf("}}")
    // Example: "x {{jo" with cursor 6 returns "jo"; a }} after the last {{ means no open query.
    if (close > open) return null
    val query = prefix.substring(open + 2)
    if ('{' in query || '}' in query) return null
    return query
}
