/*
 * Runs one of three effects chosen by mode, and the same three floats mean different things in
 * each. Mode 0 draws a horizontal bar with a round thumb, mode 1 draws a dashed inset outline, and
 * any other mode sets scale and translation on a graphics layer. The argument is cast to the
 * matching scope, so passing the wrong scope for the mode throws ClassCastException.
 */
package com.peldavex.ai.compose.feature.chat.view

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class MultiModeDrawer(
  private val widthFraction: Float,
  private val radius: Float,
  private val strokeWidth: Float,
  private val mode: Int
) : (Any?) -> Unit {
  override fun invoke(scopeOrLayer: Any?) {
    when(mode) {
      0-> (scopeOrLayer as DrawScope).run {
        val cy = size.height / 2f
        val barW = size.width * widthFraction
        // Keeps the thumb inside: width 200, radius 8 and fraction 0.02 give barW 4, clamped to 8.
        // coerceAtLeast avoids an empty range when the width is under twice the radius.
        val tipX = barW.coerceIn(radius, (size.width - radius).coerceAtLeast(radius)) // Fill end X
        val r = strokeWidth / 2f

        // The track spans the full width, and the fill and thumb end at tipX.
        drawRoundRect(color = Color(0xFF2A2826), topLeft = Offset(0f, cy - r), size = Size(size.width, strokeWidth), cornerRadius = CornerRadius(r, r))
        drawRoundRect(color = Color(0xFFBF996F), topLeft = Offset(0f, cy - r), size = Size(tipX, strokeWidth), cornerRadius = CornerRadius(r, r))
        drawCircle(Color(0xFFBF996F), radius = radius, center = Offset(tipX, cy))
      }
      1-> (scopeOrLayer as DrawScope).run {
        val stroke = Color(0x593C200A)
        // Here widthFraction is a pixel inset on each side, so the size shrinks by twice it.
        val inset = widthFraction * 2
        drawRoundRect(color = stroke, topLeft = Offset(widthFraction, widthFraction), size = Size(size.width - inset, size.height - inset), cornerRadius = CornerRadius(radius), style = Stroke(width = strokeWidth, pathEffect = PathEffect.dashPathEffect(floatArrayOf(6f, 5f), 0f)))
      }
      else-> (scopeOrLayer as GraphicsLayerScope).run {
        // A widthFraction of 1 gives scale 1.1 and offsets equal to radius and strokeWidth. A
        // widthFraction of 0 leaves the layer unchanged.
        val scale = 1f + widthFraction * 0.1f
        scaleX = scale
        scaleY = scale
        translationX = radius * widthFraction
        translationY = strokeWidth * widthFraction
      }
    }

  }
}
