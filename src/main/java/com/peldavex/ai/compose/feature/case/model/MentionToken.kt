/*
 * Mention id plus its half-open text span, braces included.
 */
package com.peldavex.ai.compose.feature.case.model

data class MentionToken(val id: String, val start: Int, val end: Int) {
    fun length(): Int = end - start
}
