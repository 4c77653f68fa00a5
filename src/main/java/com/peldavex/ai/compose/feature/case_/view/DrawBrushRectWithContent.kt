/*
 * Serves as a draw callback for a ContentDrawScope and layers an outline over whatever the node
 * draws itself.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Draws the content, then strokes a rounded rectangle with the brush on top of it.
 */
class DrawBrushRectWithContent(
    val brush: Brush,
    val cornerRadius: Float,
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
) : Function1<Any?, Unit> {
    override fun invoke(drawScope: Any?) {
        val ds = drawScope as ContentDrawScope
        ds.drawContent()
        // Fields are used by position: topLeft is (cornerRadius, cornerRadius), size is (left −
        // top, right − top), the corner radius is bottom and the stroke width is top; with left
        // 100, right 60 and top 4 the stroked box is 96×56.
        ds.drawRoundRect(
            brush = brush,
            topLeft = androidx.compose.ui.geometry.Offset(cornerRadius, cornerRadius),
            size = androidx.compose.ui.geometry.Size(left - top, right - top),
            cornerRadius = androidx.compose.ui.geometry.CornerRadius(bottom, bottom),
            style = Stroke(width = top),
        )
    }
}
