/*
 * One callable with two unrelated jobs, chosen by kind. With kind 0 it draws an X across the
 * square that fits the draw area's shorter side. With any other kind it returns a copy of a
 * SoundLibraryState whose pitch is set to strokeWidth.
 */
package com.peldavex.ai.compose.feature.case_.view

import ai.ComposeColorUtils
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.peldavex.ai.compose.feature.case_.viewmodel.SoundLibraryState

class CanvasOrSoundSelectLambda(
  val kind: Int,
  val strokeWidth: Float
) : (Any?) -> Any {
  override fun invoke(value: Any?): Any {
    if (kind == 0) {
      val scope = value as DrawScope
      // Both lines span minDimension on each axis, so on a 200x120 area the X fills only the left
      // 120x120 square.
      val s = scope.size.minDimension
      val color = ComposeColorUtils.fromArgb(0xFFE7E7E7)
      // Two crossing diagonals
      scope.drawLine(
        color = color,
        start = Offset(0f, 0f),
        end = Offset(s, s),
        strokeWidth = strokeWidth
      )

      scope.drawLine(
        color = ComposeColorUtils.fromArgb(0xFFE7E7E7),
        start = Offset(s, 0f),
        end = Offset(0f, s),
        strokeWidth = strokeWidth
      )

      return Unit
    } else {
      val state = value as SoundLibraryState
      return state.copy(pitch = strokeWidth)
    }
  }
}
