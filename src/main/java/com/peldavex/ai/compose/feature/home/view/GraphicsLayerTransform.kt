/*
 * Each run writes five layer values: both translations pass through graphicsLayer.j1 first, one
 * scale value goes to two setters, alpha is clamped to 0..1, and rotation is set as given.
 */
package com.peldavex.ai.compose.feature.home.view

import androidx.compose.ui.graphics.o0_2

/**
 * graphicsLayer 变换：平移（dp 转 px）、等比缩放、透明度（限制在 0~1）与旋转
 */
class GraphicsLayerTransform(
    val translationX: Float,
    val translationY: Float,
    val scale: Float,
    val alpha: Float,
    val rotation: Float
) : (o0_2) -> Unit {
    override fun invoke(p1: o0_2) {
        val graphicsLayer: o0_2 = p1
        graphicsLayer.F(graphicsLayer.j1(translationX))
        graphicsLayer.l(graphicsLayer.j1(translationY))
        val scale2: Float = scale
        graphicsLayer.A(scale2)
        graphicsLayer.o(scale2)
        graphicsLayer.u(lj.f_2.p(alpha, 0.0f, 1.0f))
        graphicsLayer.k(rotation)
    }
}
