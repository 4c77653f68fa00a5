/*
 * Draws a dashed rounded-rectangle outline as a function value, so an instance can be passed
 * wherever a (DrawScope) -> Unit is expected; all sizes are converted from Dp on each draw.
 */
package com.peldavex.ai.compose.feature.chat.view.component

import android.graphics.DashPathEffect
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/** Draws a dashed rounded rectangle inset by [inset] on every side. */
class DashedBorderDrawer(
    private val inset: Dp,
    private val offset: Dp,
    private val strokeWidth: Dp,
    private val color: Color,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val maxDimension = inset.toPx()
            val offsetDp = offset.toPx()
            val strokeWidthPx = strokeWidth.toPx()
            // The box shrinks by the inset on each side: a 100×60 px area with a 4 px inset gives
            // a 92×52 rectangle at (4, 4). Offset sets both corner radii, and the intervals draw 6
            // px dashes with 5 px gaps.
            drawRoundRect(
                color = color,
                topLeft = Offset(maxDimension, maxDimension),
                size = Size(size.width - maxDimension * 2, size.height - maxDimension * 2),
                cornerRadius = CornerRadius(offsetDp, offsetDp),
                style = Stroke(
                    width = strokeWidthPx,
                    pathEffect = DashPathEffect(floatArrayOf(6f, 5f), 0f).asComposePathEffect(),
                ),
            )
        }
    }
}
