/*
 * Adds a dashed rounded outline, drawn behind the content and inset by innerPadding, using a fixed
 * dash pattern.
 */
package com.peldavex.ai.compose.core.ui.component.common

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Dash and gap lengths are in pixels, 6 on and 5 off, so they do not scale with density.
 */
private val dashIntervals = floatArrayOf(6f, 5f)

/**
 * 在内容内部绘制一圈圆角虚线描边（使用 `drawBehind`，不参与布局边框）。
 */
fun Modifier.dashedInnerBorder(
    innerPadding: Dp,
    cornerRadius: Dp,
    strokeColor: Color,
    strokeThickness: Dp,
): Modifier =
    drawBehind(
        DashedBorderDrawer(
            innerPadding = innerPadding,
            strokeColor = strokeColor,
            cornerRadius = cornerRadius,
            strokeThickness = strokeThickness,
            pathEffect = dashIntervals,
        ),
    )
