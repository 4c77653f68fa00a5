/*
 * Holds one rule tip block: an optional heading and its body text.
 */
package com.peldavex.ai.compose.feature.chat.view.component

data class RuleTipSection(
    val heading: String?,
    val body: String,
)
