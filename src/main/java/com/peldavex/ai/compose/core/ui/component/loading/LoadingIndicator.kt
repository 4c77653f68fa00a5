/*
 * Offers two standalone loading visuals that share no state. One is a Lottie animation from a raw
 * resource, looped inside a fixed-size centred box. The other is dark text with a white highlight
 * band that sweeps across its glyphs.
 */
package com.peldavex.ai.compose.core.ui.component.loading

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.valentinilk.shimmer.defaultShimmerTheme
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer
import com.valentinilk.shimmer.ShimmerBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.resources.DimenIds
import res.RawIds
import ai.ComposeColorUtils as ComposeTextUnitUtils
import dimens.ComposeDimenUtils
import app.ui.TextComposables

@Composable
@JvmName("showLottieLoading")
fun showLottieLoading(
    modifier: Modifier = Modifier,
    rawResId: Int = RawIds.loading,
    size: Dp = ComposeDimenUtils.resolveDp(DimenIds.dp_120),
) {
    // The composition loads in the background, and the delegated value stays null until the
    // resource is parsed.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(rawResId))
    Box(
        modifier = modifier.size(size),
        contentAlignment = Alignment.Center,
    ) {
        // Int.MAX_VALUE iterations keeps the animation looping for as long as it is on screen.
        LottieAnimation(
            composition = composition,
            modifier = Modifier.fillMaxSize(),
            iterations = Int.MAX_VALUE
        )
    }
}

@Composable
fun showShimmerText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = ComposeTextUnitUtils.resolveSp(DimenIds.sp_24)
) {
    // This fixed colour replaces the displayLarge colour, so the text ignores the theme's text
    // colour.
    val textColor = Color(0xFF3A3A3A)
    val colors = listOf(
        Color.Transparent,
        Color(0xFFFFFFFF).copy(alpha = 0.5f),
        Color.Transparent
    )

    // ShimmerBounds.View keeps the sweep within the text's own bounds. SrcAtop paints the gradient
    // only over pixels that are already drawn, so the transparent-white-transparent band lights up
    // the glyphs alone. It restarts from the beginning every 1200 ms.
    val primaryBtnShimmer = rememberShimmer(
        shimmerBounds = ShimmerBounds.View,
        theme = defaultShimmerTheme.copy(
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1200, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            ),
            blendMode = BlendMode.SrcAtop,
            shaderColors = colors
        )
    )
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Only colour, size and a Normal weight are taken over from displayLarge. The shimmer
        // modifier is applied to the text itself, not to the surrounding Box.
        TextComposables.styledText(
            text = text,
            modifier = Modifier.shimmer(primaryBtnShimmer),
            textStyle = MaterialTheme.typography.displayLarge.copy(
                color = textColor,
                fontSize = fontSize,
                fontWeight = FontWeight.Normal
            )
        )
    }
}
