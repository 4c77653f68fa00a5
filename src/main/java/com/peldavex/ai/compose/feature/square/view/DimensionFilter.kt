/*
 * Pairs a filter dimension with its chosen value, and label returns the dimension.
 */
package com.peldavex.ai.compose.feature.square.view

data class DimensionFilter(
    val dimension: String,
    val value: String,
) {
    /** 摘要行显示的维度名。 */
    val label: String get() = dimension
}
