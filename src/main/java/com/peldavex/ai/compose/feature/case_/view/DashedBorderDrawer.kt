/*
 * Draws a dashed rounded-rectangle outline in one of two styles, and the secondary constructor
 * used decides which. The (dashLength, color, gap) order gives an inset outline with a 6 px on, 5
 * px off dash. The (dashLength, gap, color) order gives an outline centred on the edge with a 10
 * on, 10 off dash. In both styles dashLength becomes the stroke width and gap becomes the corner
 * radius; the dash pattern itself is fixed.
 */
package com.peldavex.ai.compose.feature.case_.view

import android.graphics.DashPathEffect
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

class DashedBorderDrawer private constructor(
    val kind: Int,
    val dashLength: Dp,
    val gap: Dp,
    val color: Color,
) : (DrawScope) -> Unit {

    /**
     * The two overloads differ only in parameter order, and both orders compile, so swapping the
     * Dp and Color arguments at a call site silently switches the style.
     */
    constructor(dashLength: Dp, gap: Dp, color: Color) : this(1, dashLength, gap, color)

    constructor(dashLength: Dp, color: Color, gap: Dp) : this(0, dashLength, gap, color)

    override fun invoke(scope: DrawScope) {
        when (kind) {
            0 -> {
                // Here dashLength sets the stroke width, not the length of a dash.
                val strokeWidth = with(scope) { dashLength.toPx() }
                // Inset by half the stroke so the border stays inside the bounds
                val inset = strokeWidth / 2f
                // Example: a 4 px stroke on a 100x60 area gives a 96x56 rect at (2, 2), so the
                // stroke's outer edge lands exactly on 0..100 and 0..60.
                val rectSize = Size(
                    scope.size.width - strokeWidth,
                    scope.size.height - strokeWidth
                )
                val radius = with(scope) { gap.toPx() }
                val stroke = Stroke(
                    width = strokeWidth,
                    pathEffect = DashPathEffect(floatArrayOf(6f, 5f), 0f).toComposePathEffect()
                )
                scope.drawRoundRect(
                    color = color,
                    topLeft = Offset(inset, inset),
                    size = rectSize,
                    cornerRadius = CornerRadius(radius, radius),
                    style = stroke
                )
            }
            else -> {
                // No topLeft or size is passed, so the rect covers the whole area and half of the
                // stroke lies outside the bounds.
                val stroke = Stroke(
                    width = with(scope) { dashLength.toPx() },
                    pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f).toComposePathEffect()
                )
                val radius = with(scope) { gap.toPx() }
                scope.drawRoundRect(
                    color = color,
                    cornerRadius = CornerRadius(radius, radius),
                    style = stroke
                )
            }
        }
    }
}

/**
 * The photo crop's mask (`ImageBorderCacheDrawer`): covers everything outside the centred [shapeWidth] x
 * [shapeHeight] px shape with [color], as `ImageBorderDrawer` does over its content. (A function: a
 * (Float, Float, Color) constructor would clash with the (Dp, Dp, Color) one on the JVM.)
 */
fun DashedBorderDrawer(shapeWidth: Float, shapeHeight: Float, color: Color): DrawScope.() -> Unit = {
    val left = (size.width - shapeWidth) / 2f
    val top = (size.height - shapeHeight) / 2f
    val right = left + shapeWidth
    val bottom = top + shapeHeight
    drawRect(color, Offset.Zero, Size(size.width, top.coerceAtLeast(0f)))
    drawRect(color, Offset(0f, bottom), Size(size.width, (size.height - bottom).coerceAtLeast(0f)))
    drawRect(color, Offset(0f, top), Size(left.coerceAtLeast(0f), shapeHeight))
    drawRect(color, Offset(right, top), Size((size.width - right).coerceAtLeast(0f), shapeHeight))
}
