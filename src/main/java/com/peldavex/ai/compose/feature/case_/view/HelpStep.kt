/*
 * Immutable value for one help step: texts, two span lists, tip icon, optional demo and display
 * flags.
 */
package com.peldavex.ai.compose.feature.case_.view

data class HelpStep(
    val id: String,
    val title: String,
    val subtitle: String,
    val spans: List<HelpSpan>,
    val tipIcon: Int,
    val border: Boolean,
    val extraSpans: List<HelpSpan>,
    val demo: String?,
    val isCompact: Boolean,
)
