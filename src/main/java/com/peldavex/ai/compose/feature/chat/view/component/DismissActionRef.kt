/*
 * Wraps a CaseCloseStateHolder as a no-argument function that, when called, sets its closingState
 * value to false.
 */
package com.peldavex.ai.compose.feature.chat.view.component

import com.peldavex.ai.compose.feature.chat.viewmodel.CaseCloseStateHolder

class DismissActionRef(
    private val holder: CaseCloseStateHolder
) : () -> Unit {
    fun dismiss() {
        holder.closingState.value = false
    }

    override fun invoke() {
        dismiss()
    }
}
