/*
 * Holds a sheet's title, its option labels, the current choice and a callback for selecting a new
 * one.
 */
package com.peldavex.ai.compose.feature.case_.view

data class IdentitySheetConfig(
    val title: String,
    val options: List<String>,
    val selected: String,
    val onSelect: Function1<String, Unit>,
)
