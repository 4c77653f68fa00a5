/*
 * Draws a dashed outline in the given color. The stroke width and corner radius each go through
 * scope.j1. The stroke gets a 10-on, 10-off DashPathEffect. The radius is packed into one Long and
 * passed with the style to d_2.t1.
 */
package com.peldavex.ai.compose.feature.case_.view

import android.graphics.DashPathEffect

class DashedStrokeDrawer(
    private val strokeWidth: Float,
    private val cornerRadius: Float,
    private val color: Long,
) : (androidx.compose.ui.graphics.drawscope.d_2) -> Unit {
    override fun invoke(scope: androidx.compose.ui.graphics.drawscope.d_2) {
        var stroke = scope.j1(strokeWidth)
        var effect = androidx.compose.ui.graphics.l_2(
            DashPathEffect(
                floatArrayOf(10.0F, 10.0F),
                0.0F
            )
        )
        var style = androidx.compose.ui.graphics.drawscope.g_2(stroke, 0.0F, 0, 0, effect, 14)
        val radius = scope.j1(cornerRadius)
        // Same radius packed into both halves (x and y)
        val long = (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 4_294_967_295L)
        androidx.compose.ui.graphics.drawscope.d_2.t1(
            scope,
            color,
            0L,
            0L,
            long,
            style,
            230
        )
    }
}
