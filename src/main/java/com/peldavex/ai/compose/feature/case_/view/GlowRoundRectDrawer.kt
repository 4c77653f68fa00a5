/*
 * Paints a soft glow around a rounded rectangle of width x height centred in the draw area. It
 * draws three blurred fills on the native canvas, from the widest and faintest layer to the sharp
 * core. One Paint is reused, so its colour and mask filter are reset before each layer. Each
 * layer's opacity is alphaState's current value times a fixed factor, read anew on every draw.
 */
package com.peldavex.ai.compose.feature.case_.view

import ai.ComposeColorUtils
import android.graphics.BlurMaskFilter
import android.graphics.Paint
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.Dp

class GlowRoundRectDrawer(
    val width: Dp,
    val height: Dp,
    val blurRadius1: Float,
    val offset1: Float,
    val cornerRadius: Float,
    val blurRadius2: Float,
    val offset2: Float,
    val blurRadius3: Float,
    val alphaState: State<Float>
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val drawPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        // Only width and height are Dp; the offsets, blur radii and corner radius are already in
        // pixels.
        val widthPx = with(scope) { width.toPx() }
        val heightPx = with(scope) { height.toPx() }
        // Rectangle centred in the draw area
        val cx = (scope.size.width - widthPx) / 2f
        val cy = (scope.size.height - heightPx) / 2f

        val right = cx + widthPx
        val bottom = cy + heightPx

        val canvas = scope.drawContext.canvas

        // Glow 1
        drawPaint.color = ComposeColorUtils.toArgbInt(
            ComposeColorUtils.fromArgb(0xFFA3753C).copy(
                alpha = alphaState.value * 0.38f
            )
        )
        drawPaint.maskFilter = BlurMaskFilter(blurRadius1, BlurMaskFilter.Blur.NORMAL)
        // Example: a 200 px wide rect in a 300 px area starts at 50. With offset1 = 10 this layer
        // spans 40..260, and its corner radius becomes 6 + cornerRadius.
        canvas.nativeCanvas.drawRoundRect(
            cx - offset1,
            cy - offset1,
            right + offset1,
            bottom + offset1,
            offset1 * 0.6f + cornerRadius,
            offset1 * 0.6f + cornerRadius,
            drawPaint,
        )

        // Glow 2
        drawPaint.color = ComposeColorUtils.toArgbInt(
            ComposeColorUtils.fromArgb(0xFFD4A86C).copy(
                alpha = alphaState.value * 0.6f
            )
        )
        drawPaint.maskFilter = BlurMaskFilter(blurRadius2, BlurMaskFilter.Blur.NORMAL)
        // This layer grows its corner radius by the full offset2, unlike the 0.6 factor used for
        // the first layer.
        canvas.nativeCanvas.drawRoundRect(
            cx - offset2,
            cy - offset2,
            right + offset2,
            bottom + offset2,
            cornerRadius + offset2,
            cornerRadius + offset2,
            drawPaint,
        )

        // Core
        drawPaint.color = ComposeColorUtils.toArgbInt(
            ComposeColorUtils.fromArgb(0xFFF8E8CD).copy(
                alpha = alphaState.value * 0.85f
            )
        )
        // The core keeps the exact rect bounds, so only blurRadius3 spreads it past them.
        drawPaint.maskFilter = BlurMaskFilter(blurRadius3, BlurMaskFilter.Blur.NORMAL)
        canvas.nativeCanvas.drawRoundRect(
            cx,
            cy,
            right,
            bottom,
            cornerRadius,
            cornerRadius,
            drawPaint,
        )

    }
}
