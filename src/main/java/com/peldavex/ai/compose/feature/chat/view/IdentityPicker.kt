package com.peldavex.ai.compose.feature.chat.view

/** The identity field a picker dialog of the settings screen edits. */
enum class IdentityField { GENDER, RANK, STYLE }

/** A picker dialog of the settings screen: its title, the options, the current value and the setter. */
data class IdentityPicker(
    val title: String,
    val options: List<String>,
    val selected: String,
    val onSelect: (String) -> Unit,
)
