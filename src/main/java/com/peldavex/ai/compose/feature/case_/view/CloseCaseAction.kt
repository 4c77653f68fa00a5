/*
 * Completes a close-case submission. It first resets the submitting flag, then, only when a case
 * title is set, builds a result and passes it to onClose. The result holds the title, the raw
 * input text, a copy with each mention resolved to a name, and a snapshot of the confirmed
 * mentions.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.peldavex.ai.compose.feature.case.model.CloseCaseResult
import com.peldavex.ai.compose.feature.case.model.MentionLookup
import com.peldavex.ai.compose.feature.case.model.findMentions

class CloseCaseAction(
    val onClose: (CloseCaseResult) -> Unit,
    val lookup: MentionLookup,
    val submitting: MutableState<Boolean>,
    val caseTitle: MutableState<String?>,
    val confirmMentions: MutableState<Set<String>>,
    val input: MutableState<TextFieldValue>,
) : () -> Any? {

    override fun invoke(): Any? {
        // Cleared before the title check, so the flag resets even when no result is sent.
        submitting.value = false
        val title = caseTitle.value ?: return Unit
        val mentions = confirmMentions.value.toList()
        val originalText = input.value.text
        var text = input.value.text
        val tokens = findMentions(text)
        if (tokens.isNotEmpty()) {
            // Replace each mention with its looked-up name, keeping the raw text when none is found
            val builder = StringBuilder(text.length)
            var last = 0
            for (token in tokens) {
                // Tokens must be ordered and non-overlapping; for example, "hi @7!" with a token
                // at 3..5 named Ann becomes "hi Ann!".
                builder.append(text, last, token.start)
                var name = lookup.findName(token.id)?.takeIf { it.isNotEmpty() } ?: ""
                // A name made only of whitespace also falls back to the raw mention text.
                if (name.isBlank()) {
                    name = text.substring(token.start, token.end)
                }
                builder.append(name)
                last = token.end
            }
            text = builder.append(text, last, text.length).toString()
        }
        val result = CloseCaseResult(title, originalText, text, mentions)
        onClose(result)
        return Unit
    }
}
