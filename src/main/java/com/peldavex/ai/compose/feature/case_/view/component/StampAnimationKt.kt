package com.peldavex.ai.compose.feature.case_.view.component

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/**
 * The stamp's scale starts at 2.6 and its alpha at 0; the effect plays the stamp sound after
 * 600 ms and drives both (Kotlin form of StampAnimation.java).
 */
@Composable
fun rememberStampAnimation(): ScaleAlphaAnims {
    val scale = remember { Animatable(2.6f) }
    val alpha = remember { Animatable(0f) }
    val context = LocalContext.current
    LaunchedEffect(Unit) {
        playStampAnimation(context, 600L, scale, alpha)
    }
    return remember { ScaleAlphaAnims(scale, alpha) }
}
