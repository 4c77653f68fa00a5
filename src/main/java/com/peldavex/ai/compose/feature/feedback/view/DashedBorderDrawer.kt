/*
 * Draws a translucent dashed rounded-rectangle outline on whatever DrawScope it is invoked with,
 * so an instance can serve as a (DrawScope) -> Unit draw block; its four values are fixed per
 * instance.
 */
package com.peldavex.ai.compose.feature.feedback.view

import ai.ComposeColorUtils
import android.graphics.DashPathEffect
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class DashedBorderDrawer(
    private val strokeWidth: Float,
    private val cornerRadius: Float,
    private val dashOn: Float,
    private val dashOff: Float,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // Inset by half the stroke so the dashed outline stays inside the bounds
        val halfStroke = strokeWidth / 2f
        // The size shrinks by the full stroke to match the half-stroke offset on both sides: a 100
        // by 40 area with stroke 2 gets a 98 by 38 rect at (1, 1).
        drawScope.drawRoundRect(
            color = ComposeColorUtils.fromArgb(0x33FFFFFF),
            topLeft = Offset(halfStroke, halfStroke),
            size = Size(drawScope.size.width - strokeWidth, drawScope.size.height - strokeWidth),
            cornerRadius = CornerRadius(cornerRadius, cornerRadius),
            style = Stroke(
                width = strokeWidth,
                pathEffect = DashPathEffect(floatArrayOf(dashOn, dashOff), 0f).toComposePathEffect(),
            ),
        )
    }
}
