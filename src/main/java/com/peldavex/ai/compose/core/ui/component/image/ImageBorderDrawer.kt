/*
 * Builds draw lambdas for a framed image. ImageBorderDrawer centres a shapeWidth by shapeHeight
 * hole and paints a full-width top band, a full-width bottom band and two side strips spanning the
 * hole's height. For example, on a 100 by 100 canvas, a 60 by 40 hole gives bands 30 high and
 * strips 20 wide. Negative band sizes are clamped to zero. ImageBorderCacheDrawer hands
 * DashedBorderDrawer to onDrawBehind.
 */
package com.peldavex.ai.compose.core.ui.component.image

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import com.peldavex.ai.compose.feature.case_.view.DashedBorderDrawer

// Draws the content, then covers everything outside the centred shape with the given color.
fun ImageBorderDrawer(shapeWidth: Float, shapeHeight: Float, color: Color): ContentDrawScope.() -> Unit = {
    drawContent()
    val shapeLeft = (size.width - shapeWidth) / 2f
    val shapeTop = (size.height - shapeHeight) / 2f
    val shapeRight = shapeLeft + shapeWidth
    val shapeBottom = shapeTop + shapeHeight
    drawRect(color, Offset.Zero, Size(size.width, shapeTop.coerceAtLeast(0f)))
    drawRect(color, Offset(0f, shapeBottom), Size(size.width, (size.height - shapeBottom).coerceAtLeast(0f)))
    drawRect(color, Offset(0f, shapeTop), Size(shapeLeft.coerceAtLeast(0f), shapeHeight))
    drawRect(color, Offset(shapeRight, shapeTop), Size((size.width - shapeRight).coerceAtLeast(0f), shapeHeight))
}

fun ImageBorderCacheDrawer(shapeWidth: Float, shapeHeight: Float, color: Color): CacheDrawScope.() -> DrawResult = {
    onDrawBehind(DashedBorderDrawer(shapeWidth, shapeHeight, color))
}
