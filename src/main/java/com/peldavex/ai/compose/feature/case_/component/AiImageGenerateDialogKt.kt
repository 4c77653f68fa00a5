/*
 * Shows a modal dialog for editing a prompt and starting image generation, driven entirely by the
 * caller's state and callbacks. The promptBusy flag locks the dialog: it blocks back-press,
 * outside-tap and cancel dismissal, disables the reset link and the text field, and switches
 * AiGenerateButton to its animated in-progress look. promptReadOnly stops edits and also disables
 * the generate button. The header icon comes from a SystemConfigState injected through Koin and
 * updates whenever its caseStoryIcon flow emits.
 */
package com.peldavex.ai.compose.feature.case_.component

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.compose.AsyncImage
import com.peldavex.ai.compose.core.state.SystemConfigState
import org.koin.compose.koinInject
import resources.R
import sizing.fontSizeResource

/**
 * 生图弹窗；生成中时不可关闭。
 */
@Composable
fun AiImageGenerateDialog(
    title: String,
    promptLabel: String,
    promptHint: String?,
    prompt: String,
    promptReadOnly: Boolean,
    promptBusy: Boolean,
    onPromptChange: (String) -> Unit,
    onResetPrompt: () -> Unit,
    onDismiss: () -> Unit,
    onGenerate: () -> Unit,
) {
    val systemConfigState: SystemConfigState = koinInject()
    val confirmIcon by systemConfigState.caseStoryIcon.collectAsState()
    // Keeps collecting systemConfigState.event while the dialog is in composition and drops each
    // value; the Unit key starts the collector once, so recomposition does not restart it.
    LaunchedEffect(Unit) { systemConfigState.event.collect { } }
    // Dismissal is checked in two places: the properties stop back-press and outside taps while
    // busy, and onDismissRequest re-checks promptBusy for any other dismiss request.
    Dialog(
        onDismissRequest = { if (!promptBusy) onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = !promptBusy,
            dismissOnClickOutside = !promptBusy,
            usePlatformDefaultWidth = false,
        ),
    ) {
        // With usePlatformDefaultWidth off, 0.88 is a share of the whole window width, leaving a
        // 6% margin on each side.
        Surface(Modifier.fillMaxWidth(0.88f), RoundedCornerShape(16.dp)) {
            Column(
                Modifier.padding(horizontal = 20.dp, vertical = 18.dp),
            ) {
                Row(Modifier.align(Alignment.CenterHorizontally), Arrangement.spacedBy(4.dp), Alignment.CenterVertically) {
                    AsyncImage(confirmIcon, null, Modifier.size(16.dp))
                    Text(title, fontWeight = FontWeight.Medium, fontSize = 16.sp)
                }
                Spacer(Modifier.height(8.dp))
                Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(16.dp), Alignment.CenterVertically) {
                    Text(promptLabel, Modifier.weight(1f), fontSize = 12.sp)
                    // Reset is disabled only while busy, so onResetPrompt can still fire when the
                    // prompt is read-only.
                    Text("重置", Modifier.clickable(enabled = !promptBusy, onClick = onResetPrompt), fontSize = 11.sp)
                }
                Spacer(Modifier.height(4.dp))
                Box(
                    Modifier.fillMaxWidth().height(120.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .border(1.dp, Color.LightGray, RoundedCornerShape(8.dp))
                        .padding(12.dp),
                ) {
                    // The hint sits under the text field in the same Box and shows only while the
                    // prompt is empty and a hint is given; the first typed character hides it.
                    if (prompt.isEmpty() && promptHint != null) Text(promptHint, color = Color.Gray, fontSize = 14.sp)
                    // Busy disables the field outright, while read-only still lets it take focus
                    // and selection but ignores edits.
                    BasicTextField(prompt, onPromptChange, Modifier.fillMaxSize(), enabled = !promptBusy, readOnly = promptReadOnly)
                }
                Spacer(Modifier.height(16.dp))
                Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(16.dp), Alignment.CenterVertically) {
                    OutlinedButton(onDismiss, Modifier.weight(1f), enabled = !promptBusy) { Text("取消") }
                    // Cost is passed as an empty string, so the label falls back to the plain
                    // start text with no coin amount; the button is clickable only when the prompt
                    // is editable and nothing is generating.
                    AiGenerateButton(promptBusy, "", !promptReadOnly, Modifier.weight(1f), onGenerate)
                }
            }
        }
    }
}

/**
 * 生成按钮：生成中显示扫光与呼吸动效，否则显示图标与消耗金币。
 */
@Composable
private fun AiGenerateButton(
    generating: Boolean,
    cost: String,
    enabled: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // Both animations run for as long as the button is composed, but their values are read only in
    // the generating branches.
    val transition = rememberInfiniteTransition("aiGenerating")
    // sweep climbs linearly from 0 to 1 every 1300 ms, then jumps back to 0, moving the shimmer
    // band left to right.
    val sweep by transition.animateFloat(
        0f,
        1f,
        infiniteRepeatable(tween(1300, easing = LinearEasing)),
        "sweep",
    )
    // breath goes from 0.35 to 1 and back, 700 ms each way, so the label pulses once every 1400
    // ms.
    val breath by transition.animateFloat(
        0.35f,
        1f,
        infiniteRepeatable(tween(700, easing = LinearEasing), RepeatMode.Reverse),
        "breath",
    )
    // The faded gradient (alpha 0x66, about 40%) is used only for a disabled, idle button; while
    // generating, the full-colour gradient stays even though clicks are off.
    val background = if (!enabled && !generating) {
        Brush.horizontalGradient(listOf(Color(0x66D6A97A), Color(0x66C59A6F), Color(0x66B3875B)))
    } else {
        Brush.horizontalGradient(listOf(Color(0xFFD6A97A), Color(0xFFC59A6F), Color(0xFFB3875B)))
    }
    val shimmer = if (generating) {
        Modifier.drawWithContent {
            drawContent()
            // The band spans from a third of the width left of x up to x: with width 300 and sweep
            // 0.5 it runs from 50 to 150. At sweep 0 it lies wholly off the left edge, and its
            // transparent ends leave the rest of the rect clear.
            val x = size.width * sweep
            drawRect(
                Brush.horizontalGradient(
                    listOf(Color.Transparent, Color.White.copy(alpha = 0.35f), Color.Transparent),
                    startX = x - size.width / 3,
                    endX = x,
                ),
            )
        }
    } else {
        Modifier
    }
    // clip comes before background and shimmer, so both are cut to the rounded corners, and the
    // shimmer is drawn over the background and the label.
    Box(
        modifier.height(dimensionResource(R.dimen.dp_44))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
            .background(background)
            .then(shimmer)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = enabled && !generating,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (!generating) {
                Icon(
                    painterResource(R.drawable.role_ai_spark_icon),
                    null,
                    Modifier.size(dimensionResource(R.dimen.dp_12)),
                    tint = Color(0xFF1A1712),
                )
                Spacer(Modifier.width(dimensionResource(R.dimen.dp_4)))
            }
            Text(
                text = if (generating) "生成中..." else if (cost.isBlank()) "开始生成" else "开始生成/${cost}金币",
                color = Color(0xFF1A1712).copy(alpha = if (generating) breath else 1f),
                fontSize = fontSizeResource(R.dimen.sp_12),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
