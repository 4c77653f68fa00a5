/*
 * Paints three blurred rounded rectangles, stacked, around a rectangle centred in the draw area;
 * the class is used as a drawing lambda over d_2. Each call builds one anti-aliased fill Paint and
 * reuses it, changing only its colour and BlurMaskFilter between layers. The first layer is
 * shifted down by glowOffsetY, the second is grown by glowSpread on every side, and the third sits
 * at the rectangle's own bounds. Later layers paint over earlier ones, so changing the order
 * changes which layer shows on top.
 */
package com.peldavex.ai.compose.feature.case_.view

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.ui.graphics.b0_2
import androidx.compose.ui.graphics.c_2
import androidx.compose.ui.graphics.drawscope.d_2

class CaseCardGlowDrawer(
    val cornerRadiusX: Float,
    val cornerRadiusY: Float,
    val outerBlurRadius: Float,
    val glowOffsetY: Float,
    val middleBlurRadius: Float,
    val glowSpread: Float,
    val innerBlurRadius: Float,
) : (d_2) -> Unit {
    override fun invoke(drawScope: d_2) {
        // The host is read once, and each layer passes it to c_2.a to get its Canvas.
        val canvasHost = drawScope.o1().a()
        val paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        val widthPx = drawScope.j1(cornerRadiusX)
        val heightPx = drawScope.j1(cornerRadiusY)
        // Centre the card inside the draw area
        val left = (Float.fromBits((drawScope.d() shr 32).toInt()) - widthPx) / 2.0f
        // d() packs two floats into one Long: the high 32 bits are read as the horizontal size and
        // the low 32 bits as the vertical size. For a 300 by 100 area and a 200 by 60 rectangle,
        // left is 50 and top is 20.
        val top = (Float.fromBits((drawScope.d() and 0xffffffffL).toInt()) - heightPx) / 2.0f
        val bottom = top + heightPx
        // cornerRadiusX and cornerRadiusY act as the rectangle's width and height here. The corner
        // radius is half the height, so the short ends come out fully round.
        val radius = heightPx / 2.0f

        paint.color = ai.a_2.D0(b0_2.c(0.85f, ai.a_2.l(4278190080L)))
        val blur = BlurMaskFilter.Blur.NORMAL
        paint.maskFilter = BlurMaskFilter(outerBlurRadius, blur)
        val right = widthPx + left
        val shadowCanvas: Canvas = c_2.a(canvasHost)
        shadowCanvas.drawRoundRect(left, top + glowOffsetY, right, glowOffsetY + bottom, radius, radius, paint)

        paint.color = ai.a_2.D0(b0_2.c(0.45f, ai.a_2.l(4291469425L)))
        paint.maskFilter = BlurMaskFilter(middleBlurRadius, blur)
        val glowCanvas: Canvas = c_2.a(canvasHost)
        // The radius grows by the same spread as the bounds, so the outer corners stay concentric
        // with the inner ones.
        val glowRadius = glowSpread + radius
        glowCanvas.drawRoundRect(left - glowSpread, top - glowSpread, right + glowSpread, bottom + glowSpread, glowRadius, glowRadius, paint)

        paint.color = ai.a_2.D0(b0_2.c(0.65f, ai.a_2.l(4294173632L)))
        paint.maskFilter = BlurMaskFilter(innerBlurRadius, blur)
        // This layer is drawn last, so it sits on top of the other two.
        c_2.a(canvasHost).drawRoundRect(left, top, right, bottom, radius, radius, paint)
    }
}
