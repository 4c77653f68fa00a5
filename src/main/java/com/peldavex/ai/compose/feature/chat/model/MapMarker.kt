/*
 * Labelled map point placed by xFraction and yFraction, with an active flag.
 */
package com.peldavex.ai.compose.feature.chat.model

data class MapMarker(
    val label: String,
    val xFraction: Float,
    val yFraction: Float,
    val active: Boolean
)
