/*
 * Draws the case-map editing screen in Jetpack Compose. drawMapScreen reads a CaseMapUiState and
 * turns every user action into a CaseMapIntent sent through onIntent, while the smaller
 * composables draw the AI marker generator, the map preview with draggable markers, the thumbnail
 * strip, the marker cards and the loading, error and empty placeholders. Data flows one way: state
 * comes in and intents go out, and the helpers keep only local UI state such as dialog visibility,
 * measured marker size and whether the count was touched. Marker positions are fractions of the
 * preview's width and height, turned into pixels for drawing and back into fractions on tap and
 * drag.
 */
package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import coil.compose.AsyncImage
import com.peldavex.ai.compose.core.ui.component.image.dashedBorder
import com.peldavex.ai.compose.core.ui.component.loading.showLoadingDotsText
import com.peldavex.ai.compose.feature.case_.component.ImageLibrarySheet
import com.peldavex.ai.compose.feature.case_.component.ReviewRejectedNotice
import com.peldavex.ai.compose.feature.case.model.CaseMap
import com.peldavex.ai.compose.feature.case.model.MapMarker
import ai.feature.mvi.CaseContentStatus
import mvi.CaseMapIntent
import mvi.CaseMapUiState
import mvi.ImageGenerateRequest
import picker.rememberImagePicker
import app.resources.DimenIds
import app.resources.DrawableIds
import kotlin.math.roundToInt
import sizing.fontSizeResource

/**
 * AI 批量生成标点区块：数量选择 + 提示文字 + 生成按钮
 */
@Composable
fun buildMarkerGenerator(
    currentCount: Int,
    remainingSlots: Int,
    currentMapName: String?,
    isLimitReached: Boolean,
    isGenerating: Boolean,
    onCountChanged: (Int) -> Unit,
    onAiGenerateClick: () -> Unit,
) {
    // 用户是否调整过数量（按当前地图名区分）
    val hasAdjustedCount = remember(currentMapName) { mutableStateOf(false) }

    // Outer panel of the generator. The background comes before the padding, so the dark rounded
    // fill also covers the padded area, and spacedBy puts a fixed gap between the title row, the
    // stepper block and the generate button.
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(Color(0xFF1A1A1A), RoundedCornerShape(dimensionResource(DimenIds.dp_4)))
            .padding(
                start = dimensionResource(DimenIds.dp_16),
                top = dimensionResource(DimenIds.dp_24),
                end = dimensionResource(DimenIds.dp_16),
                bottom = dimensionResource(DimenIds.dp_16)
            ),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.dp_16))
    ) {
        // AI图标 + 标题
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Color.Unspecified as the tint keeps the drawable's own colours instead of tinting it
            // with the theme content colour; the other icons in this file that pass it work the
            // same way.
            Icon(
                painter = painterResource(DrawableIds.role_ai_robot_icon),
                contentDescription = null,
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.width(dimensionResource(DimenIds.dp_8)))
            Text(
                text = "AI 批量生成地图标点",
                color = Color(0xFFBF996F),
                fontSize = fontSizeResource(DimenIds.sp_14),
                fontWeight = FontWeight.Normal
            )
        }

        // Centred block that stacks the count stepper above the hint text, so both stay centred
        // whatever width the panel has.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 数量选择器
            Row(verticalAlignment = Alignment.CenterVertically) {
                // 减少按钮
                drawIconButton(
                    iconId = DrawableIds.role_minus_icon, onClick = {
                        if (currentCount > 0) {
                            // The flag is set before the new count is reported, so the hint
                            // switches to the append message on the next composition. The guard
                            // keeps the count from going below zero: at 0, pressing minus does
                            // nothing and the flag stays unchanged.
                            hasAdjustedCount.value = true
                            // This composable keeps no copy of the count. The new value only
                            // appears after the caller feeds it back in as currentCount.
                            onCountChanged(currentCount - 1)
                        }
                    }, contentDescription = "减少"
                )

                Spacer(modifier = Modifier.width(dimensionResource(DimenIds.dp_24)))

                // 数量显示
                Text(
                    text = currentCount.toString(),
                    color = Color(0xFFBF996F),
                    fontSize = fontSizeResource(DimenIds.sp_30),
                    fontWeight = FontWeight.Normal
                )

                Spacer(modifier = Modifier.width(dimensionResource(DimenIds.dp_24)))

                // 增加按钮
                drawIconButton(
                    iconId = DrawableIds.role_plus_icon, onClick = {
                        if (currentCount < remainingSlots) {
                            // The guard caps the count at remainingSlots. For example, with 2
                            // slots left and a count of 2, plus is ignored, and with 0 slots left
                            // plus never fires or marks the count as adjusted.
                            hasAdjustedCount.value = true
                            onCountChanged(currentCount + 1)
                        }
                    }, contentDescription = "增加"
                )
            }

            // 提示文字
            Spacer(modifier = Modifier.height(dimensionResource(DimenIds.dp_8)))
            // The hint is chosen in priority order: the limit message first, then the append
            // message once the user has touched the stepper, and otherwise the default tip. A null
            // map name becomes an empty string inside the brackets. For example, with the limit
            // not reached, the count adjusted, the map name "Hall" and 3 slots left, the append
            // message names Hall and 3.
            Text(
                text = if (isLimitReached) {
                    "「" + (currentMapName ?: "") + "」标点已达上限（最多 6 个）"
                } else if (hasAdjustedCount.value) {
                    "生成结果会追加到「" + (currentMapName ?: "") + "」，还可生成 " + remainingSlots + " 个标点"
                } else {
                    "单次生成全部地图与标点会让案件逻辑更缜密"
                },
                color = Color(0xFFBF996F).copy(alpha = 0.8f),
                fontSize = fontSizeResource(DimenIds.sp_10),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        }

        // 生成中按钮背景的流光动画
        val shimmerTransition = rememberInfiniteTransition(label = "shimmer")
        // animateFloat moves from 0 to 1 over 1400 ms at constant speed. RepeatMode.Restart then
        // jumps back to 0, so the highlight always sweeps in one direction.
        val shimmerX = shimmerTransition.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 1400, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            ),
            label = "shimmerX"
        )
        // While generating, the gradient runs from x = shimmer*800-400 to x = shimmer*800 in
        // pixels, a 400 px band that slides right. At 0 it covers -400..0, at 0.5 it covers 0..400
        // and at 1 it covers 400..800. Reading shimmerX.value here makes the block recompose on
        // every animation frame, but only while isGenerating is true.
        val buttonBackground = if (isGenerating) {
            Modifier.background(
                Brush.linearGradient(
                    colors = listOf(Color(0xFF131313), Color(0xFF433B32), Color(0xFF131313)),
                    start = Offset(shimmerX.value * 800f - 400f, 0f),
                    end = Offset(shimmerX.value * 800f, 0f)
                ),
                RoundedCornerShape(dimensionResource(DimenIds.dp_4))
            )
        } else {
            // When not generating, a flat fill with the same corner radius is used, so the button
            // keeps its shape between the two states.
            Modifier.background(Color(0xFF131313), RoundedCornerShape(dimensionResource(DimenIds.dp_4)))
        }

        // Clicks are turned off while generating or once the limit is reached, so a second request
        // cannot start from this button. Because clickable comes before padding, the vertical
        // padding is part of the tappable area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(buttonBackground)
                .border(
                    dimensionResource(DimenIds.dp_1),
                    Color(0xFF333333),
                    RoundedCornerShape(dimensionResource(DimenIds.dp_4))
                )
                .clickable(enabled = !isGenerating && !isLimitReached) { onAiGenerateClick() }
                .padding(vertical = dimensionResource(DimenIds.dp_13)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // AI 图标
            Icon(
                painter = painterResource(DrawableIds.role_ai_spark_icon),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(DimenIds.dp_16)),
                tint = Color.Unspecified
            )

            Spacer(modifier = Modifier.width(dimensionResource(DimenIds.dp_8)))

            // While generating, the animated dots text takes the place of the label, so the button
            // shows progress and the disabled click at the same time.
            if (isGenerating) {
                showLoadingDotsText(
                    text = "生成中",
                    textColor = Color(0xFFBF996F),
                    textSize = fontSizeResource(DimenIds.sp_14)
                )
            } else {
                // When the limit is reached, the label changes and is drawn at half alpha to match
                // the disabled click. Otherwise it shows the normal start label at full alpha.
                Text(
                    text = if (isLimitReached) "标点数量已达上限" else "开始 AI 生成",
                    color = Color(0xFFBF996F).copy(
                        alpha = if (isLimitReached) 0.5f else 1f
                    ),
                    fontSize = fontSizeResource(DimenIds.sp_14),
                    fontWeight = FontWeight.Normal
                )
            }
        }
    }
}

/**
 * 底部操作栏：保存草稿 + 提交按钮
 */
@Composable
fun drawDraftSubmitBar(
    submitLabel: String,
    onSaveDraftClick: () -> Unit,
    onSubmitClick: () -> Unit,
) {
    // Background and border come before navigationBarsPadding, so the dark bar reaches down under
    // the system navigation bar while the buttons sit above it, and the inner padding is added
    // after that inset.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF121212), RectangleShape)
            .border(dimensionResource(DimenIds.dp_0_5), Color.White.copy(alpha = 0.05f), RectangleShape)
            .navigationBarsPadding()
            .padding(horizontal = dimensionResource(DimenIds.dp_16), vertical = dimensionResource(DimenIds.dp_16)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.dp_10)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The draft button has weight 1 and the submit button has weight 2, so they share the
        // width left after the 10dp gap in a 1:2 ratio. For example, 330 px of free width splits
        // into 110 px and 220 px.
        Row(
            modifier = Modifier
                .weight(1f)
                .height(dimensionResource(DimenIds.dp_48))
                .background(Color(0xFF1B1B1E), RoundedCornerShape(dimensionResource(DimenIds.dp_12)))
                .border(
                    dimensionResource(DimenIds.dp_1),
                    Color(0xFFC59A6F).copy(alpha = 0.6f),
                    RoundedCornerShape(dimensionResource(DimenIds.dp_12))
                )
                .clickable { onSaveDraftClick() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(DrawableIds.case_save_draft_icon),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(DimenIds.dp_16)),
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.width(dimensionResource(DimenIds.dp_6)))
            Text(
                text = "保存草稿",
                fontSize = fontSizeResource(DimenIds.sp_12),
                color = Color(0xFFC59A6F),
                fontWeight = FontWeight.Normal
            )
        }
        // clip comes before background and clickable, so the gradient and the press ripple both
        // follow the rounded corners instead of filling the full rectangle.
        Row(
            modifier = Modifier
                .weight(2f)
                .height(dimensionResource(DimenIds.dp_48))
                .clip(RoundedCornerShape(dimensionResource(DimenIds.dp_12)))
                .background(
                    Brush.horizontalGradient(
                        listOf(Color(0xFFD6A97A), Color(0xFFC59A6F), Color(0xFFB3875B))
                    )
                )
                .clickable { onSubmitClick() },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = submitLabel,
                fontSize = fontSizeResource(DimenIds.sp_14),
                color = Color(0xFF09090B),
                fontWeight = FontWeight.Normal
            )
            Spacer(modifier = Modifier.width(dimensionResource(DimenIds.dp_4)))
            Icon(
                painter = painterResource(DrawableIds.case_next_arrow_icon),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * 圆形图标按钮（无点击波纹）
 */
@Composable
fun drawIconButton(
    iconId: Int,
    onClick: () -> Unit,
    contentDescription: String,
) {
    // A fixed 32dp circular hit target. indication = null removes the press ripple, and the
    // interaction source is remembered so each button keeps its own across recompositions.
    Box(
        modifier = Modifier
            .size(dimensionResource(DimenIds.dp_32))
            .border(dimensionResource(DimenIds.dp_1), Color(0xFF333333), CircleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(iconId),
            contentDescription = contentDescription,
            tint = Color.Unspecified
        )
    }
}

/**
 * 空地图状态组件
 */
@Composable
fun drawEmptyMapState(
    onUploadClick: () -> Unit
) {
    // Empty placeholder. heightIn keeps at least 160dp of height even though it holds only one
    // line and a button, and it uses the same dashed frame as the loading and error states.
    Column(
        modifier = Modifier.fillMaxWidth()
            .heightIn(min = dimensionResource(DimenIds.dp_160))
            .background(Color(0xFF1A1A1A), RoundedCornerShape(dimensionResource(DimenIds.dp_4)))
            .dashedBorder(dimensionResource(DimenIds.dp_1), Color(0xFF444444), dimensionResource(DimenIds.dp_4))
            .padding(horizontal = dimensionResource(DimenIds.dp_16), vertical = dimensionResource(DimenIds.dp_40)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "还没有现场地图",
            fontSize = fontSizeResource(DimenIds.sp_14),
            color = Color(0xFFE5E2E1),
            fontWeight = FontWeight.Normal
        )
        // The upload button below clips to the rounded shape first, so its RectangleShape
        // background still ends up with rounded corners. Its clickable also comes before the
        // padding, so the whole padded box responds to taps.
        Spacer(modifier = Modifier.height(dimensionResource(DimenIds.dp_12)))
        // 上传按钮
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(dimensionResource(DimenIds.dp_4)))
                .background(Color(0xFF131313), RectangleShape)
                .border(
                    dimensionResource(DimenIds.dp_1),
                    Color(0xFF333333),
                    RoundedCornerShape(dimensionResource(DimenIds.dp_4))
                )
                .clickable { onUploadClick() }
                .padding(horizontal = dimensionResource(DimenIds.dp_24), vertical = dimensionResource(DimenIds.dp_10)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "上传底图",
                fontSize = fontSizeResource(DimenIds.sp_12),
                color = Color(0xFFBF996F),
                fontWeight = FontWeight.Normal
            )
        }
    }
}

/**
 * 地图生成失败状态
 */
@Composable
fun drawErrorState(
    errorMessage: String?, onRetry: () -> Unit
) {
    // Error placeholder with the same frame as the loading state and a taller minimum height than
    // the empty state. Retrying is left to the caller through onRetry.
    Column(
        modifier = Modifier.fillMaxWidth()
            .heightIn(min = dimensionResource(DimenIds.dp_200))
            .background(Color(0xFF1A1A1A), RoundedCornerShape(dimensionResource(DimenIds.dp_4)))
            .dashedBorder(dimensionResource(DimenIds.dp_1), Color(0xFF444444), dimensionResource(DimenIds.dp_4))
            .padding(horizontal = dimensionResource(DimenIds.dp_16), vertical = dimensionResource(DimenIds.dp_48)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null errorMessage falls back to a generic failure line. An empty string is not null,
        // so it is shown as an empty line.
        Text(
            text = errorMessage ?: "地图生成失败，请稍后重试",
            fontSize = fontSizeResource(DimenIds.sp_14),
            color = Color(0xFFE5E2E1),
            fontWeight = FontWeight.Normal
        )
        Spacer(modifier = Modifier.height(dimensionResource(DimenIds.dp_16)))
        // Retry button. It clips before the rectangular background, like the upload button, and
        // its gold border marks it as the one action in this state.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(dimensionResource(DimenIds.dp_4)))
                .background(Color(0xFF131313), RectangleShape)
                .border(
                    dimensionResource(DimenIds.dp_1),
                    Color(0xFFBF996F),
                    RoundedCornerShape(dimensionResource(DimenIds.dp_4))
                )
                .clickable { onRetry() }
                .padding(horizontal = dimensionResource(DimenIds.dp_24), vertical = dimensionResource(DimenIds.dp_10)),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "重新生成",
                fontSize = fontSizeResource(DimenIds.sp_12),
                color = Color(0xFFBF996F),
                fontWeight = FontWeight.Normal
            )
        }
    }
}

/**
 * 地图生成中状态
 */
@Composable
fun drawLoadingState() {
    // Loading placeholder with no callbacks, so nothing in it can be tapped while the map is being
    // generated.
    Column(
        modifier = Modifier.fillMaxWidth()
            .heightIn(min = dimensionResource(DimenIds.dp_200))
            .background(Color(0xFF1A1A1A), RoundedCornerShape(dimensionResource(DimenIds.dp_4)))
            .dashedBorder(dimensionResource(DimenIds.dp_1), Color(0xFF444444), dimensionResource(DimenIds.dp_4))
            .padding(horizontal = dimensionResource(DimenIds.dp_16), vertical = dimensionResource(DimenIds.dp_48)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(DrawableIds.map_generating_icon),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(DimenIds.dp_28)),
            tint = Color.Unspecified,
        )

        Spacer(modifier = Modifier.height(dimensionResource(DimenIds.dp_12)))

        // The animated dots text signals ongoing work, and the tip under it is static grey text.
        showLoadingDotsText(
            text = "生成案发地图中",
            textColor = Color(0xFFE5E2E1),
            textSize = fontSizeResource(DimenIds.sp_14)
        )

        Spacer(modifier = Modifier.height(dimensionResource(DimenIds.dp_4)))

        Text(
            text = "Tip：案发地点决定整个案件逻辑，修改ai生成的地点需谨慎考虑",
            fontSize = fontSizeResource(DimenIds.sp_10),
            color = Color(0xFF555555),
            fontWeight = FontWeight.Normal
        )
    }
}

/**
 * 地图上的单个标点：名称标签 + 圆点，可拖动、可点击
 */
@Composable
fun drawMarkerItem(
    marker: MapMarker,
    isSelected: Boolean,
    positionX: Float,
    positionY: Float,
    anchorOffset: Float,
    onDrag: (Offset) -> Unit,
    onClick: () -> Unit,
) {
    // Last measured size of this marker's label-and-dot column, in pixels. It starts at 0,0 and is
    // filled in by onSizeChanged after the first layout, and the offset reads it again at
    // placement.
    val markerSize = remember { mutableStateOf(IntSize(0, 0)) }
    // Latest drag callback, so the running gesture always reports against the current position.
    val currentOnDrag = rememberUpdatedState(onDrag)

    Column(
        modifier = Modifier
            .offset {
                // The offset centres the column horizontally on the point and lifts it so its
                // bottom sits anchorOffset pixels below the point, which puts the dot rather than
                // the column's bottom edge on the point. For example, positionX 500 with a width
                // of 80 gives a left edge of 460. Before the first measurement the size is 0, so
                // the top-left corner briefly sits at the point.
                IntOffset(
                    (positionX - markerSize.value.width / 2f).roundToInt(),
                    (positionY - markerSize.value.height + anchorOffset).roundToInt()
                )
            }
            .onSizeChanged { markerSize.value = it }
            .pointerInput(marker.id) {
                // dragAmount is the pixel movement since the previous drag event. Consuming the
                // change stops other handlers from using the same movement, and the raw pixel
                // delta is passed on for drawMapPreview to turn into fractions.
                detectDragGestures { change, dragAmount ->
                    change.consume()
                    currentOnDrag.value(dragAmount)
                }
            }
            .pointerInput(marker.id) {
                // Taps are detected in a separate pointerInput from drags. Both blocks are keyed
                // by marker.id, so their gesture coroutines restart only when the marker identity
                // changes.
                detectTapGestures(onTap = { onClick() })
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The label's border is brighter for the selected marker. The text colour stays the same
        // in both states.
        Box(
            modifier = Modifier
                .background(Color(0xFF2A2A2A), RoundedCornerShape(dimensionResource(DimenIds.dp_4)))
                .border(
                    dimensionResource(DimenIds.dp_1),
                    if (isSelected) Color(0xFFE8C086) else Color(0xFFBF996F),
                    RoundedCornerShape(dimensionResource(DimenIds.dp_4))
                )
                .padding(horizontal = dimensionResource(DimenIds.dp_9), vertical = dimensionResource(DimenIds.dp_5))
        ) {
            Text(
                text = marker.name,
                color = Color(0xFFBF996F),
                fontSize = fontSizeResource(DimenIds.sp_12),
                fontWeight = FontWeight.Normal
            )
        }
        Spacer(modifier = Modifier.height(dimensionResource(DimenIds.dp_6)))
        // The 16dp round dot that marks the exact spot. Its placement relies on the anchor offset
        // applied to the whole column above.
        Box(
            modifier = Modifier
                .size(dimensionResource(DimenIds.dp_16))
                .background(Color(0xFFBF996F), CircleShape)
                .border(dimensionResource(DimenIds.dp_1), Color(0xFF6E5236), CircleShape)
        )
    }
}

/**
 * 地图名称输入弹窗
 */
@Composable
fun drawNameInputSheet(
    nameInputValue: String,
    onNameChange: (String) -> Unit,
    onCreate: () -> Unit,
    onDismiss: () -> Unit,
) {
    // A tap outside the dialog or a back press calls onDismiss. The confirm button only calls
    // onCreate, so the caller has to hide the dialog itself, as drawMapScreen does.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onCreate) {
                Text(
                    text = "创建",
                    fontSize = fontSizeResource(DimenIds.sp_14),
                    color = Color(0xFFE5E2E1),
                    fontWeight = FontWeight.Normal
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(
                    text = "取消",
                    fontSize = fontSizeResource(DimenIds.sp_14),
                    color = Color(0xFFE5E2E1),
                    fontWeight = FontWeight.Normal
                )
            }
        },
        title = {
            Text(
                text = "创建地图",
                fontSize = fontSizeResource(DimenIds.sp_18),
                color = Color(0xFFE5E2E1),
                fontWeight = FontWeight.SemiBold
            )
        },
        text = {
            BasicTextField(
                value = nameInputValue,
                onValueChange = onNameChange,
                textStyle = TextStyle(color = Color(0xFFE5E2E1)),
                modifier = Modifier.fillMaxWidth()
            )
        },
        containerColor = Color(0xFF1A1A1A)
    )
}

/**
 * 现场地图页面
 */
@Composable
fun drawMapScreen(
    uiState: CaseMapUiState,
    onIntent: (CaseMapIntent) -> Unit,
) {
    // 等待图片选择结果时对应的弹窗模式
    val pendingPickMode = remember { mutableStateOf(MapSheetMode.NONE) }
    // 底图设置弹窗模式
    val mapSheetMode = remember { mutableStateOf(MapSheetMode.NONE) }
    // When the picker returns an image, the replace flag is taken from pendingPickMode, not from
    // mapSheetMode, because pendingPickMode records which sheet mode launched the picker.
    val imagePicker = rememberImagePicker { image ->
        onIntent(
            CaseMapIntent.MapImagePicked(image, pendingPickMode.value == MapSheetMode.REPLACE_CURRENT)
        )
        // Both modes are reset after a pick, which also closes the sheet that stayed open while
        // the picker was showing.
        pendingPickMode.value = MapSheetMode.NONE
        mapSheetMode.value = MapSheetMode.NONE
    }
    // 名称输入弹窗状态
    val showNameInput = remember { mutableStateOf(false) }
    // Text shown in the name dialog. It is overwritten with the current map's name each time the
    // dialog opens, so edits made before a cancel are not carried over.
    val nameInputValue = remember { mutableStateOf("") }

    // The current map is read once here, and both the content branch and the sheet parameters
    // below use this same value.
    val currentMap = uiState.currentMap

    Column(
        modifier = Modifier.fillMaxSize().background(Color(0xFF121212), RectangleShape)
    ) {
        // Scrollable content column. Vertical scroll comes before the padding, so the padding
        // scrolls with the content, and spacedBy puts a 16dp gap between every block, including
        // the reject notice.
        Column(
            modifier = Modifier.fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = dimensionResource(DimenIds.dp_16))
                .padding(top = dimensionResource(DimenIds.dp_16)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.dp_16))
        ) {
            // The review rejection notice is shown above the content in every stage whenever a
            // reason is present.
            uiState.rejectReason?.let {
                ReviewRejectedNotice(it)
            }

            // The stage chooses what fills the area: the loading placeholder, the error
            // placeholder with a Retry intent, or the full editor.
            when (uiState.stage) {
                CaseContentStatus.LOADING -> {
                    drawLoadingState()
                }

                CaseContentStatus.ERROR -> drawErrorState(
                    errorMessage = uiState.errorMessage,
                    onRetry = { onIntent(CaseMapIntent.Retry) },
                )

                // In the editor the generator panel is always drawn. isLimitReached also needs a
                // current map, so with no map selected the limit message and the disabled button
                // never appear.
                CaseContentStatus.CONTENT -> {

                    // 标点生成区（始终显示）
                    buildMarkerGenerator(
                        currentCount = uiState.generateCount,
                        remainingSlots = uiState.remainingMarkerSlots(),
                        currentMapName = uiState.currentMap?.name,
                        isLimitReached = uiState.currentMap != null && uiState.remainingMarkerSlots() == 0,
                        isGenerating = uiState.isGeneratingPositions,
                        onCountChanged = { onIntent(CaseMapIntent.SetGenerateCount(it)) },
                        onAiGenerateClick = { onIntent(CaseMapIntent.GenerateMarkers) },
                    )

                    // With a current map this shows the preview card and its actions. Without one
                    // it shows the empty placeholder, whose upload opens the sheet in ADD_NEW
                    // mode, the same as the upload tile in the list.
                    if (currentMap != null) {
                        drawMapActions(
                            currentMap = currentMap,
                            isSubmitting = uiState.markerMode,
                            selectedMarkerId = uiState.selectedMarkerId,
                            onMarkerAddClick = { onIntent(CaseMapIntent.MarkerTap) },
                            onMapPreviewPositioned = { offsetX, offsetY ->
                                onIntent(CaseMapIntent.LocationSet(offsetX, offsetY))
                            },
                            onMarkerMoved = { markerId, x, y ->
                                onIntent(CaseMapIntent.MarkerMove(markerId, x, y))
                            },
                            onMarkerClick = { markerId ->
                                onIntent(CaseMapIntent.MarkerSelect(markerId))
                            },
                            onClearMarkersClick = { onIntent(CaseMapIntent.ClearMarkers) },
                            onDeleteMapClick = { onIntent(CaseMapIntent.MapDelete) },
                            onReplaceMapClick = { mapSheetMode.value = MapSheetMode.REPLACE_CURRENT },
                            onImageTapped = {
                                nameInputValue.value = currentMap.name
                                showNameInput.value = true
                            },
                        )
                    } else {
                        drawEmptyMapState(
                            onUploadClick = { mapSheetMode.value = MapSheetMode.ADD_NEW }
                        )
                    }

                    // The thumbnail strip is drawn in every editor state. Selecting a thumbnail
                    // only sends MapSelect, and the new current map arrives through the next
                    // uiState.
                    drawMapList(
                        maps = uiState.maps,
                        currentMapId = uiState.currentMapId,
                        onMapSelectClick = { onIntent(CaseMapIntent.MapSelect(it)) },
                        onUploadClick = { mapSheetMode.value = MapSheetMode.ADD_NEW },
                    )

                    // There is no marker list when no map is current, so no cards are drawn in
                    // that case.
                    val markers = currentMap?.markers

                    if (markers != null) {
                        markers.forEach { marker ->
                            val markerSelected =
                                uiState.selectedMarkerId != null && uiState.selectedMarkerId == marker.id
                            // Each card counts as editing only when its id matches
                            // selectedMarkerId. Every card action becomes an intent carrying this
                            // marker's id, or the whole edited marker in the case of MarkerUpdate.
                            drawMarkerCard(
                                marker = marker,
                                isEditing = markerSelected,
                                onClickSelect = { onIntent(CaseMapIntent.MarkerSelect(marker.id)) },
                                onMarkerChange = { onIntent(CaseMapIntent.MarkerUpdate(it)) },
                                onDefaultToggle = { onIntent(CaseMapIntent.MarkerSetStart(marker.id)) },
                                onDelete = { onIntent(CaseMapIntent.MarkerDelete(marker.id)) },
                            )
                        }
                    }
                }
            }

            // Bottom spacer inside the scroll column, so the last card does not sit flush against
            // the bottom edge.
            Spacer(modifier = Modifier.height(dimensionResource(DimenIds.dp_16)))
        }
    }

    // 如果 currentMap 为空，使用地图列表中的最后一张
    val effectiveMap = currentMap ?: uiState.maps.lastOrNull()
    // 底图设置弹窗
    if (mapSheetMode.value != MapSheetMode.NONE) {
        // The mode is read into a local value, so every callback built in this composition reports
        // the same replace flag even after mapSheetMode is later reset.
        val sheetMode = mapSheetMode.value
        // A preselected image id is passed only when replacing the current map's image. In ADD_NEW
        // mode it is null.
        val selectedImageId =
            if (sheetMode == MapSheetMode.REPLACE_CURRENT) currentMap?.imageId else null

        // AI 生图参数：地图名称 + 标点列表
        val mapPayload = linkedMapOf<String, Any>(
            "name" to (effectiveMap?.name ?: ""),
            "position_list" to (effectiveMap?.markers ?: emptyList()).map { marker ->
                linkedMapOf("name" to marker.name, "description" to marker.description)
            }
        )

        // The image sheet is driven by positional arguments: a title, a fixed string argument, the
        // preselected id, then callbacks for closing, picking from the library, launching the
        // device picker, a generation request, and the generated result.
        ImageLibrarySheet(
            "设置现场地图",
            "1",
            selectedImageId,
            { mapSheetMode.value = MapSheetMode.NONE },
            { image ->
                onIntent(CaseMapIntent.MapImageSelected(image, sheetMode == MapSheetMode.REPLACE_CURRENT))
                // Choosing a library image sends it with the replace flag and closes the sheet.
                mapSheetMode.value = MapSheetMode.NONE
            },
            {
                // The mode is stored before the picker launches, so the picker callback above
                // knows whether the result replaces the current image.
                pendingPickMode.value = sheetMode
                // The sheet stays open here because mapSheetMode is not reset; the picker callback
                // resets it once an image comes back.
                imagePicker.launch()
            },
            ImageGenerateRequest(
                type = "map",
                payload = mapPayload,
                title = "生成现场地图",
                promptTitle = "现场地图提示词"
            ),
            { result ->
                onIntent(CaseMapIntent.MapImageGenerated(result, sheetMode == MapSheetMode.REPLACE_CURRENT))
                // A generated image is sent with the same replace flag, and the sheet closes.
                mapSheetMode.value = MapSheetMode.NONE
            }
        )
    }

    // 地图名称输入弹窗
    if (showNameInput.value) {
        // Name dialog. Confirming sends MapRename with the typed text and hides the dialog, and
        // dismissing only hides it without sending an intent.
        drawNameInputSheet(
            nameInputValue = nameInputValue.value,
            onNameChange = { nameInputValue.value = it },
            onCreate = {
                onIntent(CaseMapIntent.MapRename(nameInputValue.value))
                showNameInput.value = false
            },
            onDismiss = { showNameInput.value = false },
        )
    }
}

/**
 * 地图列表组件（横向滚动）+ 上传按钮
 */
@Composable
fun drawMapList(
    maps: List<CaseMap>,
    currentMapId: Long?,
    onMapSelectClick: (Long) -> Unit,
    onUploadClick: () -> Unit,
) {
    // The thumbnails and the upload tile share one horizontally scrolling row, so the upload tile
    // always comes after the last map.
    Row(
        modifier = Modifier.fillMaxWidth()
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.dp_8))
    ) {
        // 已有地图列表
        maps.forEach { map ->
            val isSelected = currentMapId != null && map.id == currentMapId

            // The selected thumbnail gets a 2dp gold border instead of a 1dp grey one. Its
            // clickable comes before the padding, so the whole 96dp tile responds to taps.
            Box(
                modifier = Modifier.size(dimensionResource(DimenIds.dp_96))
                    .clip(RoundedCornerShape(dimensionResource(DimenIds.dp_4)))
                    .background(Color(0xFF1A1A1A), RectangleShape)
                    .border(
                        if (isSelected) dimensionResource(DimenIds.dp_2) else dimensionResource(DimenIds.dp_1),
                        Color(if (isSelected) 0xFFBF996F else 0xFF333333),
                        RoundedCornerShape(dimensionResource(DimenIds.dp_4))
                    )
                    .clickable { onMapSelectClick(map.id) }
                    .padding(dimensionResource(DimenIds.dp_5))
            ) {
                // ContentScale.Crop fills the square tile and cuts off overflow instead of letting
                // the image box in.
                AsyncImage(
                    model = map.imageUrl,
                    contentDescription = map.name,
                    modifier = Modifier.fillMaxSize()
                        .clip(RoundedCornerShape(dimensionResource(DimenIds.dp_2))),
                    contentScale = ContentScale.Crop
                )

                // 灰色覆盖层
                Box(
                    modifier = Modifier.fillMaxSize().background(
                        Color.Black.copy(alpha = if (isSelected) 0.3f else 0.5f),
                        RectangleShape
                    )
                )
            }
        }

        // 上传按钮 - 虚线边框
        Column(
            modifier = Modifier.size(dimensionResource(DimenIds.dp_96))
                .clip(RoundedCornerShape(dimensionResource(DimenIds.dp_4)))
                .background(Color(0xFF1A1A1A), RectangleShape)
                .dashedBorder(dimensionResource(DimenIds.dp_1), Color(0xFF333333), dimensionResource(DimenIds.dp_4))
                .clickable { onUploadClick() }
                .padding(dimensionResource(DimenIds.dp_5)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The upload tile is the same 96dp size as the thumbnails, so the row lines up, and it
            // is framed with a dashed border instead of a solid one.
            Icon(
                painter = painterResource(DrawableIds.map_upload_icon),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(DimenIds.dp_14)),
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.height(dimensionResource(DimenIds.dp_4)))
            Text(
                text = "上传地图",
                fontSize = fontSizeResource(DimenIds.sp_10),
                color = Color(0xFF555555),
                fontWeight = FontWeight.Normal
            )
        }
    }
}

/**
 * 单个操作按钮（图标 + 文字）
 */
@Composable
fun drawActionItem(
    icon: Int,
    label: String,
    isPrimary: Boolean,
    onClick: () -> Unit,
    isHighlight: Boolean = false,
    isEnabled: Boolean = true,
) {
    // Colour priority: primary wins, then disabled, then normal. An item that is both primary and
    // disabled is therefore still drawn gold, and isEnabled only chooses between the two grey
    // shades.
    val textColor = if (isPrimary) {
        Color(0xFFBF996F)
    } else if (!isEnabled) {
        Color(0xFF333333)
    } else {
        Color(0xFF555555)
    }
    // No ripple, as with the icon button. clickable comes before the vertical padding, so the
    // padding is part of the tap target.
    Row(
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = onClick
        ).padding(vertical = dimensionResource(DimenIds.dp_2)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is tinted with the text colour only when isHighlight is set and the item is not
        // primary. In every other case the drawable keeps its own colours.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(DimenIds.dp_16)),
            tint = if (isHighlight && !isPrimary) textColor else Color.Unspecified
        )
        Spacer(modifier = Modifier.width(dimensionResource(DimenIds.dp_5)))
        Text(
            text = label,
            color = textColor,
            fontSize = fontSizeResource(DimenIds.sp_12),
            fontWeight = FontWeight.Normal
        )
    }
}

/**
 * 地图预览：底图 + 标点
 */
@Composable
fun drawMapPreview(
    currentMap: CaseMap,
    isSubmitting: Boolean,
    selectedMarkerId: Long?,
    onMapPreviewPositioned: (Float, Float) -> Unit,
    onMarkerMoved: (Long, Float, Float) -> Unit,
    onMarkerClick: (Long) -> Unit,
    onImageTapped: () -> Unit,
) {
    // aspectRatio fixes the height from the width, so a 1030 px wide preview is about 600 px tall.
    // BoxWithConstraints exposes that pixel size to the content.
    BoxWithConstraints(
        modifier = Modifier.fillMaxWidth()
            .aspectRatio(1.7164948f)
            .background(Color(0xFF0F0F0F), RectangleShape)
    ) {
        // Width and height in pixels, taken from the constraints. Marker fractions are multiplied
        // by these to draw and tap positions are divided by them, so both directions use the same
        // scale.
        val previewWidth = constraints.maxWidth.toFloat()
        val previewHeight = constraints.maxHeight.toFloat()
        // An 8dp value converted to pixels for the marker anchor. With a density of 3 it is 24 px.
        val anchorOffset = with(LocalDensity.current) { dimensionResource(DimenIds.dp_8).toPx() }

        // FillBounds stretches the image to exactly the preview's box, so a fraction of the box is
        // the same fraction of the image on both axes.
        AsyncImage(
            model = currentMap.imageUrl,
            contentDescription = currentMap.name,
            modifier = Modifier.fillMaxSize().pointerInput(isSubmitting) {
                // pointerInput is keyed by isSubmitting, so the tap handler restarts with the new
                // flag (the map step passes its marker mode). In marker mode a tap reports a
                // position; otherwise it opens the rename dialog.
                detectTapGestures { position ->
                    if (isSubmitting) {
                        // The tap is reported as fractions of the preview. For example, a tap at
                        // (515, 300) on a 1030 by 600 preview sends (0.5, 0.5).
                        onMapPreviewPositioned(position.x / previewWidth, position.y / previewHeight)
                    } else {
                        onImageTapped()
                    }
                }
            },
            contentScale = ContentScale.FillBounds
        )

        // Markers are drawn after the image, so they sit on top and get pointer events before the
        // image does where they overlap.
        currentMap.markers.forEach { marker ->
            drawMarkerItem(
                marker = marker,
                isSelected = marker.id == selectedMarkerId,
                positionX = marker.x * previewWidth,
                positionY = marker.y * previewHeight,
                anchorOffset = anchorOffset,
                onDrag = { dragAmount ->
                    onMarkerMoved(
                        marker.id,
                        marker.x + dragAmount.x / previewWidth,
                        marker.y + dragAmount.y / previewHeight
                    )
                },
                onClick = { onMarkerClick(marker.id) }
            )
        }
    }
}

/**
 * 地图卡片：预览 + 底部操作栏
 */
@Composable
fun drawMapActions(
    currentMap: CaseMap,
    isSubmitting: Boolean,
    selectedMarkerId: Long?,
    onMarkerAddClick: () -> Unit,
    onMapPreviewPositioned: (Float, Float) -> Unit,
    onMarkerMoved: (Long, Float, Float) -> Unit,
    onMarkerClick: (Long) -> Unit,
    onClearMarkersClick: () -> Unit,
    onDeleteMapClick: () -> Unit,
    onReplaceMapClick: () -> Unit,
    onImageTapped: () -> Unit,
) {
    // Card frame holding the preview and, under it, the action row.
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(Color(0xFF1A1A1A), RoundedCornerShape(dimensionResource(DimenIds.dp_4)))
            .border(
                dimensionResource(DimenIds.dp_1),
                Color(0xFF333333),
                RoundedCornerShape(dimensionResource(DimenIds.dp_4))
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 切换地图时重建预览
        key(currentMap.id) {
            // key(currentMap.id) discards the preview's remembered state, such as marker sizes and
            // gesture handlers, whenever a different map becomes current.
            drawMapPreview(
                currentMap = currentMap,
                isSubmitting = isSubmitting,
                selectedMarkerId = selectedMarkerId,
                onMapPreviewPositioned = onMapPreviewPositioned,
                onMarkerMoved = onMarkerMoved,
                onMarkerClick = onMarkerClick,
                onImageTapped = onImageTapped
            )
        }

        // A thin row with four actions spread edge to edge by SpaceBetween.
        Row(
            modifier = Modifier.fillMaxWidth()
                .border(dimensionResource(DimenIds.dp_0_5), Color(0xFF333333), RectangleShape)
                .height(dimensionResource(DimenIds.dp_26))
                .padding(horizontal = dimensionResource(DimenIds.dp_8)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 标点（每张地图最多 6 个）
            drawActionItem(
                DrawableIds.map_pin_icon,
                "标点",
                isSubmitting,
                onMarkerAddClick,
                isHighlight = true,
                isEnabled = currentMap.markers.size < 6
            )
            // 清空标点
            drawActionItem(DrawableIds.map_clear_icon, "清空标点", false, onClearMarkersClick)
            // 删除地图
            drawActionItem(DrawableIds.map_delete_icon, "删除地图", false, onDeleteMapClick)
            // 更换底图
            drawActionItem(DrawableIds.map_replace_icon, "更换底图", false, onReplaceMapClick)
        }
    }
}

/**
 * 标点详情卡片：收起时显示名称，展开时可编辑
 */
@Composable
fun drawMarkerCard(
    marker: MapMarker,
    isEditing: Boolean,
    onClickSelect: () -> Unit,
    onMarkerChange: (MapMarker) -> Unit,
    onDefaultToggle: () -> Unit,
    onDelete: () -> Unit,
) {
    // Marker card. Whether it shows one collapsed row or the full editor depends only on
    // isEditing, which the caller derives from selectedMarkerId.
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(Color(0xFF1A1A1A), RoundedCornerShape(dimensionResource(DimenIds.dp_4)))
            .padding(dimensionResource(DimenIds.dp_16)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.dp_16))
    ) {
        // The collapsed view is a single tappable row with the name and a down chevron, and
        // tapping it calls onClickSelect.
        if (!isEditing) {
            Row(
                modifier = Modifier.fillMaxWidth().clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClickSelect
                ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = marker.name,
                    color = Color(0xFFE5E2E1),
                    fontSize = fontSizeResource(DimenIds.sp_14),
                    fontWeight = FontWeight.Normal
                )
                Icon(
                    painter = painterResource(DrawableIds.role_chevron_down_icon),
                    contentDescription = "展开",
                    tint = Color.Unspecified
                )
            }
        } else {
            // Header of the expanded view. It shows the stored fractional coordinates on the left
            // and a chevron that calls onClickSelect on the right.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // %.3f rounds to three decimals, so 0.5 is shown as 0.500 and 0.12345 as 0.123.
                // String.format without a locale uses the device default, so some locales show a
                // comma as the decimal mark.
                Text(
                    text = "坐标 (" + String.format("%.3f", marker.x) + ", " +
                        String.format("%.3f", marker.y) + ")",
                    color = Color(0xFF555555),
                    fontSize = fontSizeResource(DimenIds.sp_10),
                    fontWeight = FontWeight.Normal
                )
                Icon(
                    painter = painterResource(DrawableIds.role_chevron_up_icon),
                    contentDescription = "收起",
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClickSelect
                    ),
                    tint = Color.Unspecified
                )
            }

            // Each keystroke sends a copy of the marker with only the name changed. The field then
            // shows whatever name comes back in marker, because it keeps no text of its own.
            drawSectionWithTitle("地点名称") {
                BasicTextField(
                    value = marker.name,
                    onValueChange = { onMarkerChange(marker.copy(name = it)) },
                    textStyle = TextStyle(color = Color(0xFFE5E2E1)),
                    modifier = Modifier.fillMaxWidth()
                )
            }
            // The description is edited the same way, as a copy with only description changed,
            // sent on every keystroke.
            drawSectionWithTitle("地点描述") {
                BasicTextField(
                    value = marker.description,
                    onValueChange = { onMarkerChange(marker.copy(description = it)) },
                    textStyle = TextStyle(color = Color(0xFFE5E2E1)),
                    modifier = Modifier.fillMaxWidth()
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 开局地点勾选框
                Row(
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onDefaultToggle
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The checkbox is drawn by hand: a 12dp outlined square whose border turns
                    // gold when the marker is the start location. Tapping the row only sends
                    // MarkerSetStart, and the checked look follows the marker that comes back.
                    Box(
                        modifier = Modifier.size(dimensionResource(DimenIds.dp_12)).border(
                            dimensionResource(DimenIds.dp_1),
                            if (marker.isStartLocation) Color(0xFFBF996F) else Color(0xFF4D4635),
                            RoundedCornerShape(dimensionResource(DimenIds.dp_2))
                        ),
                        contentAlignment = Alignment.Center
                    ) {
                        // The filled inner square appears only while isStartLocation is true.
                        if (marker.isStartLocation) {
                            Box(
                                modifier = Modifier.size(dimensionResource(DimenIds.dp_6)).background(
                                    Color(0xFFBF996F),
                                    RoundedCornerShape(dimensionResource(DimenIds.dp_1))
                                )
                            )
                        }
                    }
                    Spacer(modifier = Modifier.width(dimensionResource(DimenIds.dp_8)))
                    Text(
                        text = "默认为开局地点",
                        color = Color(0xFFE5E2E1),
                        fontSize = fontSizeResource(DimenIds.sp_12),
                        fontWeight = FontWeight.Normal
                    )
                }

                Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.dp_8))) {
                    // The delete button is outlined in red and calls onDelete. Its clickable comes
                    // before the padding, so the whole padded box can be tapped.
                    Box(
                        modifier = Modifier
                            .border(
                                dimensionResource(DimenIds.dp_1),
                                Color(0xFFC82424),
                                RoundedCornerShape(dimensionResource(DimenIds.dp_2))
                            )
                            .clickable { onDelete() }
                            .padding(
                                horizontal = dimensionResource(DimenIds.dp_16),
                                vertical = dimensionResource(DimenIds.dp_9)
                            )
                    ) {
                        Text(
                            text = "删除",
                            color = Color(0xFFC82424),
                            fontSize = fontSizeResource(DimenIds.sp_12),
                            fontWeight = FontWeight.Normal,
                            letterSpacing = fontSizeResource(DimenIds.sp_1)
                        )
                    }
                    // The save button calls onClickSelect, the same callback as the chevron and
                    // the collapsed row. Field edits have already been sent one keystroke at a
                    // time.
                    Box(
                        modifier = Modifier
                            .border(
                                dimensionResource(DimenIds.dp_1),
                                Color(0xFFBF996F),
                                RoundedCornerShape(dimensionResource(DimenIds.dp_2))
                            )
                            .clickable { onClickSelect() }
                            .padding(
                                horizontal = dimensionResource(DimenIds.dp_16),
                                vertical = dimensionResource(DimenIds.dp_9)
                            )
                    ) {
                        Text(
                            text = "保存",
                            color = Color(0xFFBF996F),
                            fontSize = fontSizeResource(DimenIds.sp_12),
                            fontWeight = FontWeight.Normal,
                            letterSpacing = fontSizeResource(DimenIds.sp_1)
                        )
                    }
                }
            }
        }
    }
}

/**
 * 分组区块：标题 + 虚线边框内容区
 */
@Composable
fun drawSectionWithTitle(
    title: String, content: @Composable () -> Unit
) {
    // A titled block with a dashed frame around whatever content is passed in. The marker card
    // uses it for its two text fields.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.dp_4))
    ) {
        Text(
            text = title,
            fontSize = fontSizeResource(DimenIds.sp_14),
            color = Color(0xFFD0C5AF),
            fontWeight = FontWeight.Normal
        )

        Box(
            modifier = Modifier.fillMaxWidth()
                .background(Color(0xFF0F0F0F), RoundedCornerShape(dimensionResource(DimenIds.dp_2)))
                .dashedBorder(dimensionResource(DimenIds.dp_1), Color(0xFF333333), dimensionResource(DimenIds.dp_2))
                .padding(dimensionResource(DimenIds.dp_12))
        ) {
            // The content slot is drawn inside the padded, dashed box, so callers only provide the
            // inner field.
            content()
        }
    }
}
