/*
 * Holds the display fields of one draft, all as strings.
 */
package com.peldavex.ai.compose.feature.case.model

data class DraftItem(
    val id: String,
    val title: String,
    val coverUrl: String,
    val description: String,
    val updateTime: String
)
