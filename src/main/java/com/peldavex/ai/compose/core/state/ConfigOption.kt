/*
 * Holds one option as a display title paired with its string value.
 */
package com.peldavex.ai.compose.core.state

data class ConfigOption(val title: String, val value: String)
