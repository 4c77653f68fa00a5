/*
 * Bounds of normalized map coordinates, plus a small margin kept from the edges.
 */
package com.peldavex.ai.compose.feature.case.model

object MapCoordinate {
    /** 坐标取值区间 [0, 1]。 */
    const val MIN = 0f
    const val MAX = 1f
    /** 坐标边缘留白。 */
    const val EDGE_PADDING = 0.02f
}
