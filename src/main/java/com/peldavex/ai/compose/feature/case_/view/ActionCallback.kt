/*
 * Adapts onAction to a one-argument callback: each call casts the argument to the type kind
 * selects, discards it, passes value to onAction and returns Unit.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.text.h1_2

class ActionCallback(val onAction: (Any?) -> Any?, val value: String, val kind: Int) : (Any?) -> Any {
    override fun invoke(p0: Any?): Any {
        when (kind) {
            0 -> {
                val unused = p0 as u0.b?
                onAction(value)
            }
            else -> {
                val unused = p0 as h1_2
                onAction(value)
            }
        }
        return Unit
    }
}
