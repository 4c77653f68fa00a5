/*
 * Shows a text followed by dots that appear one at a time, while the whole line slowly fades in
 * and out. A coroutine loop steps a shared visibleDots counter. The string builder reads that
 * counter to make each dot opaque or fully transparent. Hidden dots are still laid out, so the
 * text keeps its width. Separately, an infinite transition animates an alpha that is applied to
 * the whole Text through a graphics layer.
 */
package com.peldavex.ai.compose.core.ui.component.loading

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.animateFloat
import kotlinx.coroutines.delay
import app.resources.DimenIds
import ai.ComposeColorUtils as ComposeTextUnitUtils

@Composable
@JvmName("LoadingDotsText")
fun LoadingDotsText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color(0xFFE5E2E1),
    fontSize: TextUnit = ComposeTextUnitUtils.resolveSp(DimenIds.sp_14),
    fontWeight: FontWeight? = FontWeight.Medium,
    dots: Int = 3,          // 最大点数量
    dotStepMillis: Int = 380,        // 每个点出现的间隔
    holdMillis: Int = 420,        // 加载完成所有点后保持多久
    minAlpha: Float = 0.35f,        // 呼吸效果的最小透明度
    alphaDurationMillis: Int = 1200,        // 呼吸效果单程时长
) {
    var visibleDots by remember { mutableIntStateOf(0) } // 当前显示到第几个点

    // Only dots and the two timings are keys, so changing any of them restarts the cycle from zero
    // dots. With the defaults, dots appear at 0, 380 and 760 ms. All three stay until 1140 + 420 =
    // 1560 ms, then the counter resets and the next pass sets one dot with no delay in between. If
    // dots is below 1, the range is empty and each pass only waits holdMillis.
    LaunchedEffect(dots, dotStepMillis, holdMillis) {
        while (true) {
            // 1️⃣ 点数量从少到多（透明度从0→1）
            for (i in 1..dots) {
                visibleDots = i
                delay(dotStepMillis.toLong())
            }

            // 2️⃣ 保持一点时间
            delay(holdMillis.toLong())

            // 3️⃣ 重置透明度回到0 —— 新的点数量开始从透明度递增
            visibleDots = 0
        }
    }

    // 透明度动画（保留呼吸效果）
    val infiniteTransition = rememberInfiniteTransition(label = "loadingDotsText")
    // With the defaults, this goes from 0.35 to 1 over 1200 ms and then back, so one full breath
    // takes 2400 ms.
    val alpha by infiniteTransition.animateFloat(
        initialValue = minAlpha,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(alphaDurationMillis),
            repeatMode = RepeatMode.Reverse
        ),
        label = "loadingDotsTextAlpha"
    )

    // 构建带点的文字
    val annotatedText = buildAnnotatedString {
        append(text)
        repeat(dots) { index ->
            val dotAlpha = if (index < visibleDots) 1f else 0f
            withStyle(SpanStyle(color = color.copy(alpha = dotAlpha))) {
                append(".")
            }
        }
    }

    // The layer alpha multiplies with each span's alpha. At the low point of the breath, a shown
    // dot draws at about 0.35 and a hidden one stays invisible. The color argument sets the base
    // text colour, and the dot spans override it.
    Text(
        text = annotatedText,
        modifier = modifier.graphicsLayer { this.alpha = alpha },
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight
    )
}

/** The map step's name for [LoadingDotsText] with a colour and a size. */
@Composable
fun showLoadingDotsText(text: String, textColor: Color, textSize: TextUnit) =
    LoadingDotsText(text = text, color = textColor, fontSize = textSize)
