/*
 * Builds one rounded-rectangle path over the whole draw size, with the two upper corners rounded
 * by progress times maxRadius, fills it with a solid color, then paints a two-color gradient over
 * the same path.
 */
package com.peldavex.ai.compose.feature.home.view

import androidx.compose.runtime.i1_2
import androidx.compose.ui.graphics.drawscope.d_2
import androidx.compose.ui.graphics.x0_2

/**
 * 顶部背景绘制：按进度计算上方两角的圆角半径，先填充纯色再叠加渐变
 */
class GradientBackgroundDrawer(val maxRadius: Float, val progress: i1_2) : (d_2) -> Unit {
    override fun invoke(p1: d_2) {
        val drawBehind: d_2 = p1
        val radius: Float = progress.q() * maxRadius
        val path = androidx.compose.ui.graphics.n_2.a()
        // The size from drawBehind.d() is read as two floats: width from the high 32 bits and
        // height from the low 32 bits.
        val width: Float = Float.fromBits((drawBehind.d() shr 32).toInt())
        val height: Float = Float.fromBits((drawBehind.d() and 0xffffffffL).toInt())
        val radiusBits: Long = radius.toRawBits().toLong()
        // Both corner values put the same radius bits in the high and low halves, so progress 0.5
        // with maxRadius 32 gives 16 on each axis; the remaining two corners get 0L.
        val topLeftRadius: Long = (radius.toRawBits().toLong() and 0xffffffffL) or (radiusBits shl 32)
        val topRightRadius: Long =
            (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL)
        x0_2.i(
            path,
            u0.d_2(0.0f, 0.0f, width, height, topLeftRadius, topRightRadius, 0L, 0L)
        )
        d_2.L(drawBehind, path, ai.a_2.l(3004305938L), 0.0f, null, 60)
        val startColor = ai.a_2.l(3004305938L)
        val endColor = ai.a_2.l(4279374354L)
        val colors =
            a.a_2.X0(
                androidx.compose.ui.graphics.b0_2(startColor),
                androidx.compose.ui.graphics.b0_2(endColor)
            )
        d_2.q0(drawBehind, path, androidx.compose.ui.graphics.w_2.a_2.c(14, colors), 0.0f, null, 60)
    }
}
