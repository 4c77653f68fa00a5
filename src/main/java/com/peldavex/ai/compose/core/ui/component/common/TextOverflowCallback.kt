/*
 * Layout callback that stores, in caller-owned state, whether collapsed text overflows its line
 * limit.
 */
package com.peldavex.ai.compose.core.ui.component.common

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

class TextOverflowCallback(
    private val maxLines: Int,
    private val isExpanded: MutableState<Boolean>,
    private val isOverflowing: MutableState<Boolean>
) : (TextLayoutResult) -> Unit {
    override fun invoke(result: TextLayoutResult) {
        // Skipped while expanded, so the unclipped layout cannot clear the flag that keeps the
        // collapse label visible.
        if (!isExpanded.value) {
            isOverflowing.value = result.hasVisualOverflow || result.lineCount > maxLines
        }
    }
}
