/*
 * Draws one dashed rounded rectangle inset on every side by innerPadding, converting each Dp value
 * to pixels with the draw scope's density on every draw.
 */
package com.peldavex.ai.compose.core.ui.component.common

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * 在上层内缩指定距离后绘制圆角虚线描边。
 */
internal class DashedBorderDrawer(
    private val innerPadding: Dp,
    private val strokeColor: Color,
    private val cornerRadius: Dp,
    private val strokeThickness: Dp,
    private val pathEffect: FloatArray,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val offsetPx = with(scope) { innerPadding.toPx() }
        val topLeft = Offset(offsetPx, offsetPx)
        // Example: a 100 x 60 px area with 4 px padding gives a rectangle at (4, 4) sized 92 x 52.
        // The stroke is centered on that edge, so half its thickness lies outside.
        val width = scope.size.width - offsetPx * 2
        val height = scope.size.height - offsetPx * 2
        val cornerPx = with(scope) { cornerRadius.toPx() }
        val widthPx = with(scope) { strokeThickness.toPx() }
        // Phase 0 starts the dash pattern at the beginning of the path.
        scope.drawRoundRect(
            color = strokeColor,
            topLeft = topLeft,
            size = Size(width, height),
            cornerRadius = CornerRadius(cornerPx, cornerPx),
            style =
                Stroke(
                    width = widthPx,
                    pathEffect = PathEffect.dashPathEffect(pathEffect, 0f),
                ),
        )
    }
}
