/*
 * Draws a rounded three-point stroke shaped like a check mark, scaled to the draw area, and
 * supplies a speed update for the sound library state.
 */
package com.peldavex.ai.compose.feature.case_.viewmodel

import ai.ComposeColorUtils
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

fun drawBehind(strokeWidth: Float): DrawScope.() -> Unit {
    return {
        val width = size.width
        val height = size.height
        // 新建一个画笔路径 Path
        val path = Path().apply {
            // Points are fractions of the size, so on a 100×50 area the path runs (16, 26), (42,
            // 39), (86, 12).
            moveTo(width * 0.16f, height * 0.52f)
            lineTo(width * 0.42f, height * 0.78f)
            lineTo(width * 0.86f, height * 0.24f)
        }
        // 使用 drawPath 将路径绘制到画布上
        drawPath(
            path = path,
            // 画笔颜色
            color = ComposeColorUtils.color(0xFF2A1D0C),
            style = Stroke(
                width = strokeWidth,
                cap = StrokeCap.Round,
                join = StrokeJoin.Round
            )
        )
    }
}

/**
 * Only speed changes, and the value is stored without range checks.
 */
fun setSpeed(speed: Float):(SoundLibraryState) -> SoundLibraryState{
   return { state ->
       state.copy(speed=speed)
   }
}
