/*
 * Draw callback that routes content through a graphics layer. receiver picks how the
 * content-drawing function is built from the draw scope; d_2.n1 then gets the scope, layer and
 * that function, followed by layer.d_2.a with the same scope and layer.
 */
package com.peldavex.ai.compose.feature.mine.view

class DrawWithContentAction(
    private val receiver2: androidx.compose.ui.graphics.layer.b,
    private val receiver: Int,
) : Function1<androidx.compose.ui.graphics.drawscope.b, Unit> {
    override fun invoke(drawScope: androidx.compose.ui.graphics.drawscope.b) {
        // Any receiver other than 0 takes the second branch.
        when (receiver) {
            0 -> {
                val drawContent = a6.b(drawScope, 21)
                val layer = receiver2
                androidx.compose.ui.graphics.drawscope.d_2.n1(drawScope, layer, drawContent)
                androidx.compose.ui.graphics.layer.d_2.a(drawScope, layer)
            }
            else -> {
                val drawContent = androidx.compose.animation.core.z0_2(drawScope, 27)
                val layer = receiver2
                androidx.compose.ui.graphics.drawscope.d_2.n1(drawScope, layer, drawContent)
                androidx.compose.ui.graphics.layer.d_2.a(drawScope, layer)
            }
        }
    }

}
