/*
 * Strokes a dashed rounded-rectangle outline in lineColor through d_2.t1, with stroke width taken
 * from strokeWidth and corner radius taken from gapOffset.
 */
package com.peldavex.ai.compose.feature.case_.view

import android.graphics.DashPathEffect
import androidx.compose.ui.graphics.drawscope.d_2
import androidx.compose.ui.graphics.drawscope.g_2
import androidx.compose.ui.graphics.l_2

class DashedLineDrawer(
    val strokeWidth: Float,
    val gapOffset: Float,
    val lineColor: Long,
) : (d_2) -> Unit {
    override fun invoke(drawScope: d_2) {
        val strokePx = drawScope.j1(strokeWidth)
        // Dashes are 10 on and 10 off, starting at phase 0.
        val intervals = floatArrayOf(10.0f, 10.0f)
        val effect = DashPathEffect(intervals, 0.0f)
        val pathEffect = l_2(effect)
        val stroke = g_2(strokePx, 0.0f, 0, 0, pathEffect, 14)
        val radiusPx = drawScope.j1(gapOffset)
        // Same radius packed into both halves of the corner radius value
        val cornerRadius = (radiusPx.toRawBits().toLong() shl 32) or (radiusPx.toRawBits().toLong() and 0xffffffffL)
        d_2.t1(drawScope, lineColor, 0L, 0L, cornerRadius, stroke, 230)
    }
}
