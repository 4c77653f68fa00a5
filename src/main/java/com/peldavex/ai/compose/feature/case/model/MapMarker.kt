package com.peldavex.ai.compose.feature.case.model

/**
 * x and y have no defaults and no range check here.
 */
data class MapMarker(
    val id: Long,
    val name: String,
    val description: String = "",
    val isStartPoint: Boolean = false,
    val x: Float,
    val y: Float,
    /** 远程ID */
    val remoteId: String = ""
) {
    /** The map screen's name for [isStartPoint]. */
    val isStartLocation: Boolean get() = isStartPoint
}
