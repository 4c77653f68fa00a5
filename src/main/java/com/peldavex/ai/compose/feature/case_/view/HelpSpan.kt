/*
 * Holds a color, text and bold flag as a value: equals compares text, color through b0_2.d and
 * bold, while hashCode and toString are built from the same three fields.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.ui.graphics.b0_2

class HelpSpan(val color: Long, val text: String, val bold: Boolean) {
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            when (other) {
                is HelpSpan -> text == other.text && b0_2.d(color, other.color) && bold == other.bold
                else -> false
            }
        }
    }
    override fun hashCode(): Int {
        // The text hash times 31 is passed to a4.j0_2.e together with color, and bold's hash is
        // added last.
        var i = text.hashCode() * 31
        val colorHash = b0_2.i
        i = a4.j0_2.e(i, 31, color)
        return bold.hashCode() + i
    }
    override fun toString(): String {
        val hexColor = b0_2.j(color)
        return a4.b1_2.n(a4.d0_2.l("HelpSpan(text=", text, ", color=", hexColor, ", bold="), bold, ")")
    }
}
