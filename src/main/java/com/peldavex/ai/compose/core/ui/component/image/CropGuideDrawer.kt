package com.peldavex.ai.compose.core.ui.component.image

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope

// Draws the two bars of one corner mark of the crop frame.
fun CropGuideDrawer(
    startLength: Float,
    endLength: Float,
    cornerLength: Float,
    atStart: Boolean,
    atTop: Boolean,
): DrawScope.() -> Unit = {
    val color = colorSelected
    val horizontalEndX = if (atStart) 0f else size.width - startLength
    val horizontalEndY = if (atTop) 0f else size.height - endLength
    drawRect(color, Offset(horizontalEndX, horizontalEndY), Size(startLength, endLength))
    val verticalStartX = if (atStart) 0f else size.width - endLength
    val verticalStartY = if (atTop) 0f else size.height - cornerLength
    drawRect(color, Offset(verticalStartX, verticalStartY), Size(endLength, cornerLength))
}
