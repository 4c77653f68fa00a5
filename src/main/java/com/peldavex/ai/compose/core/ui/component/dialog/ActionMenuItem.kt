/*
 * One menu row: label, danger styling flag, divider flag and click action.
 */
package com.peldavex.ai.compose.core.ui.component.dialog

data class ActionMenuItem(
    val text: String,
    val isDanger: Boolean = false,
    val isDividerBefore: Boolean = false,
    val onClick: () -> Unit,
)
