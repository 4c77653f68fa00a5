package com.peldavex.ai.compose.feature.case_.view.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * 缩放与透明度动画
 */
class ScaleAlphaAnims(
    /** 缩放动画 */
    val scaleAnim: Animatable<Float, AnimationVector1D>,
    /** 透明度动画 */
    val alphaAnim: Animatable<Float, AnimationVector1D>
) {
    /** 当前缩放值 */
    val scale: Float get() = scaleAnim.value

    /** 当前透明度 */
    val alpha: Float get() = alphaAnim.value
}
