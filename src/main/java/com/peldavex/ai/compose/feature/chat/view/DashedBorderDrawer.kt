/*
 * Draws a dashed rounded-rectangle outline over the whole DrawScope, using a fixed color and the
 * corner radius and stroke width given at construction.
 */
package com.peldavex.ai.compose.feature.chat.view

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

private class DashedBorderDrawer(
    private val cornerRadius: Float,
    private val strokeWidth: Float,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Intervals 6f and 4f give 6 px dashes with 4 px gaps, starting at phase 0. Sizes are in
        // pixels, so dp values must be converted before construction.
        scope.drawRoundRect(
            color = Color(0xFF333333),
            cornerRadius = CornerRadius(cornerRadius),
            style = Stroke(
                width = strokeWidth,
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(6f, 4f), 0f),
            ),
        )
    }
}
