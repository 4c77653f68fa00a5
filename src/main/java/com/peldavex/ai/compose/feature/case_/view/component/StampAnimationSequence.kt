/*
 * Plays a stamp effect. It calls SfxSettings.loadSettings and SfxManager.init on every call, waits
 * delayMillis, then starts the sound, a fade-in and a spring scale together.
 */
package com.peldavex.ai.compose.feature.case_.view.component

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import com.peldavex.ai.util.SfxManager
import com.peldavex.ai.util.SfxSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** 印章动画：加载音效设置并初始化音效，延迟后播放音效，同时执行淡入与弹簧缩放动画 */
suspend fun CoroutineScope.playStampAnimation(
    context: Context,
    delayMillis: Long,
    scaleAnim: Animatable<Float, AnimationVector1D>,
    alphaAnim: Animatable<Float, AnimationVector1D>,
) {
    SfxSettings.loadSettings(context)
    SfxManager.init(context)
    delay(delayMillis)
    SfxManager.playStamp()
    // The fade is launched on the receiver scope, so it runs alongside the spring and this
    // function does not wait for it. The fade ends after 120 ms, while the spring, with damping
    // 0.52, overshoots 1 before settling.
    launch { alphaAnim.animateTo(1f, tween(120)) }
    scaleAnim.animateTo(
        1f,
        spring<Float>(
            dampingRatio = 0.52f,
            stiffness = 1500f,
        ),
    )
}
