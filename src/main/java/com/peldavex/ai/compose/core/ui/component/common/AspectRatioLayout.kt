/*
 * Measures its child at exactly the full maximum width, with a height equal to that width divided
 * by the ratio, then places it at the origin.
 */
package com.peldavex.ai.compose.core.ui.component.common

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt

/**
 * 按固定宽高比测量（宽度撑满约束，高度由比例推导），内部最小高度不小于 [minHeight]。
 */
internal class AspectRatioLayout(
    private val ratio: Float,
    private val minHeight: Dp,
) : Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(
        measureScope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult =
        with(measureScope) {
            val maxW = constraints.maxWidth
            // With unbounded width, for example inside a horizontal scroll, neither the ratio nor
            // minHeight applies.
            if (maxW == Constraints.Infinity) {
                // 宽度无界时直接按原约束测量
                val placeable = measurable.measure(constraints)
                return@with layout(placeable.width, placeable.height) {
                    placeable.placeRelative(0, 0)
                }
            }

            // A ratio that is zero, negative, NaN or infinite falls back to 1, giving a square.
            val safeRatio = ratio.takeIf { it.isFinite() && it > 0f } ?: 1f
            // Example: maxW 1080 and ratio 16/9 give 607.5, which rounds to 608. minHeight then
            // raises it, and a bounded maxHeight caps it, even below minHeight. The incoming
            // minHeight has the last word.
            val height =
                (maxW / safeRatio)
                    .roundToInt()
                    .coerceAtLeast(minHeight.roundToPx())
                    .coerceAtMost(if (constraints.hasBoundedHeight) constraints.maxHeight else Int.MAX_VALUE)
                    .coerceAtLeast(constraints.minHeight)

            val latest = measurable.measure(Constraints.fixed(maxW, height))
            layout(maxW, height) { latest.placeRelative(0, 0) }
        }
}
