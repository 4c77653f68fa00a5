/*
 * Shows intro text that appears one character per frame while phase is neither Done nor Idle,
 * shows it all at once on Done, and clears it on Idle. The visible count is state that resets only
 * when text changes. The effect restarts whenever text or phase changes, and the restart cancels
 * any reveal already running.
 */
package com.peldavex.ai.compose.feature.home.component

import ai.ComposeColorUtils
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.resources.DimenIds
import theme.AppColors

/**
 * 逐字显示介绍文本；[phase] 为 Done 时直接显示全文。
 */
@Composable
fun StreamingIntroText(
    text: String,
    phase: IntroPhase,
    modifier: Modifier,
    color: Color = AppColors.introText,
    fontSize: TextUnit = ComposeColorUtils.spResource(DimenIds.sp_14),
    lineHeight: TextUnit = ComposeColorUtils.spResource(DimenIds.sp_22),
    maxLines: Int = 3,
) {
    // 已显示的字符数，text 变化时重新计算
    val visibleCount = remember(text) {
        // This initial value is used only when text changes. So a new text that arrives while Done
        // is shown in full on its first composition instead of starting empty.
        mutableIntStateOf(if (phase == IntroPhase.Done) text.length else 0)
    }
    LaunchedEffect(text, phase) {
        if (phase == IntroPhase.Done) {
            visibleCount.intValue = text.length
        } else if (phase == IntroPhase.Idle) {
            visibleCount.intValue = 0
        } else {
            // Counting resumes from the current value, not zero. A phase change mid-reveal
            // therefore keeps the progress made so far, and a 40-character text takes about 40
            // frames.
            while (visibleCount.intValue < text.length) {
                // Suspends until the next frame, which paces the reveal at one character per
                // frame.
                withFrameNanos { }
                visibleCount.intValue += 1
            }
        }
    }
    // The count never exceeds text.length, because it is reset with each new text.
    Text(
        text = text.take(visibleCount.intValue),
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontWeight = FontWeight.Normal,
        lineHeight = lineHeight,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        // 空白文本只占一行，否则预留 maxLines 行的高度
        minLines = if (text.isBlank()) 1 else maxLines,
    )
}
