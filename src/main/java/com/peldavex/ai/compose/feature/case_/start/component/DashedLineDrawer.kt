/*
 * Draws a dashed rounded rectangle inset from the bounds of the DrawScope it is invoked on, so an
 * instance can be passed wherever a (DrawScope) -> Unit draw lambda is expected; every Dp value is
 * converted to pixels with that scope's density.
 */
package com.peldavex.ai.compose.feature.case_.start.component

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

internal class DashedLineDrawer(
    private val start: Dp,
    private val end: Dp,
    private val strokeWidth: Dp,
    private val color: Color
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // 以 start 为内缩距离，end 减去内缩距离为圆角半径，绘制虚线圆角框
            val inset = start.toPx()
            val rectSize = size.let {
                // The inset is removed from both sides, e.g. a 200x100 px area with a 4 px inset
                // gives a 192x92 px rectangle placed at (4, 4).
                val padding = 2f * inset
                Size(it.width - padding, it.height - padding)
            }
            // Reducing the radius by the inset keeps the curve concentric with an outer corner of
            // radius end, e.g. end 12 px and inset 4 px give 8 px.
            val corner = end.toPx() - inset
            val pathEffect = PathEffect.dashPathEffect(
                floatArrayOf(6f, 5f), 0f
            )
            val stroke = Stroke(
                width = strokeWidth.toPx(),
                pathEffect = pathEffect
            )
            drawRoundRect(
                color = color,
                topLeft = Offset(inset, inset),
                size = rectSize,
                cornerRadius = CornerRadius(corner, corner),
                style = stroke
            )
        }
    }
}
