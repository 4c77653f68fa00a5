/*
 * Suspends while the stamp alpha animates from its current value to fully opaque over 120 ms.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun animateStampAlpha(stampAlpha: Animatable<Float, AnimationVector1D>) {
    stampAlpha.animateTo(1f, tween(durationMillis = 120))
}
