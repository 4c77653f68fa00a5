/*
 * Formats a name with a signed value; zero gives "+0", and -2 gives "-2".
 */
package com.peldavex.ai.compose.feature.chat.model

/**
 * 属性变化
 */
data class AttributeDelta(val name: String, val value: Int) {
    fun toDisplayString(): String = "$name ${if (value >= 0) "+" else ""}$value"
}
