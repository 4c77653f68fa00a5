/*
 * Keeps a linked history of text field values, with the newest at head and each entry pointing to
 * the one before it.
 */
package androidx.compose.foundation.text

import androidx.compose.ui.text.input.TextFieldValue

class TextUndoStack(
    @Suppress("UNUSED_PARAMETER") capacity: Int,
) {
    var head: UndoEntry? = null
    var pending: UndoEntry? = null
    var currentLength: Int = 0
    var lastTime: Long? = null
    var skipMerge: Boolean = false
    val maxLength: Int = 100_000

    constructor() : this(0)

    fun record(current: TextFieldValue) {
        skipMerge = false
        // An identical value is ignored. A change with the same text, such as a selection-only
        // change, overwrites the head in place instead of adding an entry.
        if (current == head?.value) return
        val headEntry = head
        val lastText = headEntry?.value?.annotatedString?.text
        val currentText = current.annotatedString.text
        if (headEntry != null && lastText == currentText) {
            headEntry.value = current
            return
        }
        head =
            UndoEntry(
                prev = headEntry,
                value = current,
            )
        pending = null
        // The length grows by the whole text of each new entry. Past 100,000 characters with at
        // least two entries, only the oldest entry is unlinked per call.
        currentLength += currentText.length
        if (currentLength > maxLength && head?.prev != null) {
            // drop the oldest entry
            var entry = head
            while (entry?.prev?.prev != null) entry = entry.prev
            entry?.prev = null
        }
    }

    class UndoEntry(
        var prev: UndoEntry?,
        var value: TextFieldValue,
    )
}
