package com.peldavex.ai.compose.feature.case_.view

/**
 * One help entry; desc and tip are span lists, example may be null.
 */
data class HelpStep(
    val number: String,
    val title: String,
    val tag: String,
    val desc: List<HelpSpan>,
    val tipIconRes: Int,
    val tipGold: Boolean,
    val tip: List<HelpSpan>,
    val example: String?,
    val withBorder: Boolean,
)
