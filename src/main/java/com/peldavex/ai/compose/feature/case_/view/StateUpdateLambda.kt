/*
 * Applies one of three updates to a shared MutableState, chosen by mode when invoked: toggling a
 * string in a set, storing the low half of a packed size, or clearing a flag.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.runtime.MutableState
import unit.PackedSize

class StateUpdateLambda(
    val state: MutableState<Any?>,
    val mode: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        return when (this.mode) {
            0 -> {
                // Adds the id to the stored set, or removes it when already present.
                val id = input as String
                state.value = if ((state.value as Set<String>).contains(id)) {
                    (state.value as Set<String>) - id
                } else {
                    (state.value as Set<String>) + id
                }
                Unit
            }
            1 -> {
                // Low 32 bits of the packed size.
                val unsignedValue = ((input as PackedSize).packedValue and 0xffffffffL).toInt()
                state.value = unsignedValue
                Unit
            }
            else -> {
                // Any mode other than 0 or 1 lands here. A true input sets the state to false, and
                // a false input leaves it untouched.
                if (input as Boolean) state.value = false
                Unit
            }
        }
    }
}
