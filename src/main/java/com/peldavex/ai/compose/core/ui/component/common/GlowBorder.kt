package com.peldavex.ai.compose.core.ui.component.common

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * An inner glow along the rounded edge: a [borderWidth] line of [color] at the edge that fades out
 * over [glowWidth] towards the middle, drawn over the content.
 */
fun Modifier.glowBorder(glowWidth: Dp, cornerRadius: Dp, color: Color, borderWidth: Dp): Modifier =
    drawWithContent {
        drawContent()
        val glow = glowWidth.toPx()
        val line = borderWidth.toPx()
        val radius = cornerRadius.toPx()
        val steps = 4
        for (i in 0 until steps) {
            val inset = line / 2 + glow * i / steps
            drawRoundRect(
                color = color.copy(alpha = color.alpha * (steps - i) / steps),
                topLeft = Offset(inset, inset),
                size = Size(size.width - 2 * inset, size.height - 2 * inset),
                cornerRadius = CornerRadius((radius - inset).coerceAtLeast(0f)),
                style = Stroke(width = line),
            )
        }
    }

/** The name the model switch panel and the close-case dialogs call [glowBorder] by (same button, same values). */
fun Modifier.coloredShadow(glowWidth: Dp, cornerRadius: Dp, color: Color, borderWidth: Dp): Modifier =
    glowBorder(glowWidth, cornerRadius, color, borderWidth)
