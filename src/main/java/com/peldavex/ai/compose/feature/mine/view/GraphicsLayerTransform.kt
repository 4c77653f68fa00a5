package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.ui.graphics.GraphicsLayerScope

// Scales up and shifts the layer in proportion to the given progress.
private class GraphicsLayerTransform(
    private val progress: Float,
    private val offsetX: Float,
    private val offsetY: Float
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.apply {
            // 0.0625 * 15 = 0.9375, so scale runs from 1 at progress 0 to 1.9375 at progress 1.
            scaleX = 1f + 0.0625f * 15f * progress
            scaleY = 1f + 0.0625f * 15f * progress
            translationX = offsetX * progress
            translationY = offsetY * progress
        }
    }
}
