/*
 * Draws a dashed rounded-rectangle outline as a drawing lambda.
 */
package com.peldavex.ai.compose.feature.chat.view

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class DashedLineDrawer(
  private val offset: Float,
  private val strokeWidth: Float
) : (DrawScope) -> Unit {
  override fun invoke(scope: DrawScope): Unit {
    // With no topLeft or size, the rect covers the whole scope. The offset is used as both corner
    // radii. Dashes are 6px on and 4px off from phase 0.
    scope.drawRoundRect(
      color = Color(0xFF333333),
      cornerRadius = CornerRadius(offset, offset),
      style = Stroke(width =
        strokeWidth
      , pathEffect = PathEffect.dashPathEffect(floatArrayOf(6f,4f), 0f))
    )
  }
}
