/*
 * Holds one ranked hot case, with heat as a string.
 */
package com.peldavex.ai.compose.feature.search.model

data class HotCaseItem(
    val id: String,
    val rank: Int,
    val title: String,
    val subtitle: String,
    val heat: String,
    val tags: List<String>,
)
