/*
 * Holds a titled option list, current choice and pick callback.
 */
package com.peldavex.ai.compose.feature.chat.view

data class AttrSheet(
    val title: String,
    val options: List<String>,
    val selected: String,
    val onPick: (String) -> Unit
)
