/*
 * Forwards text-field edits into textState unless readOnly is set, in which case each edit is
 * dropped.
 */
package com.peldavex.ai.compose.feature.chat.view

import androidx.compose.runtime.MutableState

/** 输入变化回调：只读时忽略输入。 */
internal class InputChangeHandler(
    private val textState: MutableState<String>,
    private val readOnly: Boolean,
) : Function1<String, Unit> {
    override fun invoke(t: String) {
        if (!readOnly) textState.value = t
    }
}
