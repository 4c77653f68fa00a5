package com.peldavex.ai.compose.feature.feedback.view

import ai.ComposeColorUtils
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws one line of the given width along the bottom edge. With strokeWidth 2 the line's centre
 * sits at height − 1, so it covers height − 2 to height.
 */
class StrokeBehindDrawer(
    private val strokeWidth: Float,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // Line along the bottom edge, kept inside the bounds by half the stroke width
        val halfStroke = strokeWidth / 2f
        drawScope.drawLine(
            color = ComposeColorUtils.fromArgb(0x0DFFFFFF),
            start = Offset(0f, drawScope.size.height - halfStroke),
            end = Offset(drawScope.size.width, drawScope.size.height - halfStroke),
            strokeWidth = strokeWidth,
            pathEffect = null,
        )
    }
}
