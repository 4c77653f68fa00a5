/*
 * Builds a gradient on each cache-draw pass that shifts with the offset animation, then hands it
 * to ShimmerBorderDraw along with the radius, half radius, size and border width. The offset and
 * alpha animations are read through State on every invoke, so each pass uses their current values.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.runtime.State

class ShimmerDrawer(
    val radius: Float,
    offsetAnimation: InfiniteTransition.TransitionAnimationState<Float, *>,
    alphaAnimation: InfiniteTransition.TransitionAnimationState<Float, *>,
    val borderWidth: Float,
) : (androidx.compose.ui.draw.g_2) -> Any {
    val offsetState: State<Float> = offsetAnimation
    val alphaState: State<Float> = alphaAnimation

    override fun invoke(cacheDrawScope: androidx.compose.ui.draw.g_2): Any {
        // Size is packed as two float bit patterns: width in the high word, height in the low word
        val width = Float.fromBits((cacheDrawScope.a.d() shr 32).toInt())
        val height = Float.fromBits((cacheDrawScope.a.d() and 0xffffffffL).toInt())
        val radius = this.radius
        val halfRadius = radius / 2.0f
        // Progress is scaled by twice the sum of width and height. Width 100, height 50 and
        // progress 0.25 give offset 150 × 0.25 × 2 = 75.
        val offset = (width + height) * offsetState.value * 2.0f
        val alphaState = this.alphaState
        // Seven stops in all. Four of them pass alphaState.value (one multiplied by 0.85) to
        // b0_2.c with their colour. The three middle stops use fixed ai.a_2.b values and do not
        // follow the alpha animation.
        val colors = arrayOf(
            androidx.compose.ui.graphics.b0_2(
                androidx.compose.ui.graphics.b0_2.c(alphaState.value, ai.a_2.l(4294961082L))
            ),
            androidx.compose.ui.graphics.b0_2(
                androidx.compose.ui.graphics.b0_2.c(alphaState.value * 0.85f, ai.a_2.l(4293243768L))
            ),
            androidx.compose.ui.graphics.b0_2(ai.a_2.b(868588910)),
            androidx.compose.ui.graphics.b0_2(ai.a_2.b(364878191)),
            androidx.compose.ui.graphics.b0_2(ai.a_2.b(868588910)),
            androidx.compose.ui.graphics.b0_2(
                androidx.compose.ui.graphics.b0_2.c(alphaState.value, ai.a_2.l(4294955392L))
            ),
            androidx.compose.ui.graphics.b0_2(
                androidx.compose.ui.graphics.b0_2.c(alphaState.value, ai.a_2.l(4294961082L))
            ),
        )
        val colorList = a.a_2.X0(colors)
        // The x of start is offset % width at y 0, and the x of end is (offset + width) % (2 ×
        // width) at y height, packed the same way as the size. With the numbers above, start is
        // (75, 0) and end is (175, 50). A width of 0 makes both x values NaN.
        val start = (offset % width).toRawBits().toLong() shl 32 or
            (0.0f.toRawBits().toLong() and 0xffffffffL)
        val end = ((offset + width) % (2 * width)).toRawBits().toLong() shl 32 or
            (height.toRawBits().toLong() and 0xffffffffL)
        val gradient = androidx.compose.ui.graphics.t0_2(colorList, null, start, end)
        return cacheDrawScope.e(ShimmerBorderDraw(gradient, halfRadius, width, radius, height, borderWidth))
    }
}
