package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.runtime.MutableState

/**
 * Variant 0 raises the flag and runs the callback held in the second state;
 * any other variant clears the flag and sets the second state to true.
 */
class DismissFlagSetter(
    val variant: Int,
    val flagState: MutableState<Boolean>,
    val callbackState: MutableState<*>,
) : (Any?) -> Unit {
    /**
     * The argument is ignored; the outcome depends only on variant and the two states.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?) {
        when (variant) {
            0 -> {
                // The flag is set before the callback runs, so the callback already sees it as
                // true. callbackState must hold a () -> Unit.
                flagState.value = true
                (callbackState.value as () -> Unit).invoke()
            }

            else -> {
                // This writes a Boolean into a MutableState<*>, so the state must accept Boolean.
                flagState.value = false
                (callbackState as MutableState<Any?>).value = true
            }
        }
    }
}
