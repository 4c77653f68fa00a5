/*
 * One callback class handles three field events, chosen by kind, and they share a value state, a
 * result callback and a second state whose meaning changes with kind. Kind 0 turns a picked image
 * Uri into CaseEditAction.ImagePicked for a pending target id. Kind 1 tracks focus and reports
 * text when focus is lost. Any other kind reports the current text and sets the second state to
 * false.
 */
package com.peldavex.ai.compose.feature.case_.view

import android.net.Uri
import androidx.compose.runtime.l1_2
import caseedit.CaseEditAction

class FieldCallbacks : (Any?) -> Unit {
    val kind: Int
    val valueState: l1_2<Any?>
    val onResult: (Any?) -> Unit
    val focusedState: l1_2<Any?>

    /**
     * This constructor always produces kind 0.
     */
    constructor(valueState: l1_2<Any?>, onResult: (Any?) -> Unit, focusedState: l1_2<Any?>) {
        kind = 0
        this.valueState = valueState
        this.onResult = onResult
        this.focusedState = focusedState
    }

    constructor(onResult: (Any?) -> Unit, valueState: l1_2<Any?>, focusedState: l1_2<Any?>, kind: Int) {
        this.kind = kind
        this.onResult = onResult
        this.valueState = valueState
        this.focusedState = focusedState
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val uri = p1 as Uri
                val pending = valueState
                // A null target id sends no action, but both states are still cleared below.
                val targetId = pending.value as Long?
                if (targetId != null) {
                    val result = CaseEditAction.ImagePicked(uri.toString(), targetId)
                    onResult(result)
                }
                // Clearing both states means the next pick needs a new target id.
                pending.value = null
                focusedState.value = null
            }
            1 -> {
                val state = p1 as androidx.compose.ui.focus.g0_2
                val focused = state.isFocused
                val pending = valueState
                // Example: gaining focus sets true. Losing focus while the state is true sets
                // false and reports focusedState's text. Losing it while the state is already
                // false does nothing.
                if (focused) {
                    pending.value = true
                } else if (pending.value as Boolean) {
                    pending.value = false
                    onResult(focusedState.value as String?)
                }
            }
            else -> {
                p1 as androidx.compose.foundation.text.h1_2
                // This kind reads the text from valueState, whereas kind 1 reads it from
                // focusedState.
                onResult(valueState.value as String?)
                focusedState.value = false
            }
        }
    }
}
