/*
 * Renders the suspect interrogation screen and the small components it is built from.
 * InterrogateScreen gets an InterrogateViewModel from Koin, keyed by suspect and save, and hands
 * it to InterrogateContent. InterrogateContent collects the view model's state flows into the
 * message list, the recommended-question panel, the presented-evidence strip, the input row and
 * the overlay sheets and dialogs. User actions go back as view model calls: sending messages,
 * toggling and presenting evidence, setting evidence images and claiming rewards. Remembered local
 * state holds the input text, which evidence is getting an image, and whether the list should keep
 * following the newest message.
 */
package com.peldavex.ai.compose.feature.chat.view

import android.app.Activity
import android.view.WindowManager
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.peldavex.ai.compose.R
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.case_.component.ImageLibrarySheet
import com.peldavex.ai.compose.feature.case_.viewmodel.CloseCaseInfo as CaseProgressState
import com.peldavex.ai.compose.feature.chat.model.ChatMessage
import com.peldavex.ai.compose.feature.chat.model.EvidenceItem
import com.peldavex.ai.compose.feature.chat.model.VoicePlayState
import com.peldavex.ai.compose.feature.chat.view.component.RuleTipSection as ChatRuleTip
import com.peldavex.ai.compose.feature.chat.view.component.ChatRuleTipDialog
import com.peldavex.ai.compose.feature.chat.view.component.CloseCaseDialogHost
import com.peldavex.ai.compose.feature.chat.view.component.EvidenceRewardDialog
import com.peldavex.ai.compose.feature.chat.view.component.InvestPageBackground
import com.peldavex.ai.compose.feature.chat.view.component.SuspectProfileSheet
import com.peldavex.ai.compose.feature.chat.view.component.VoiceMessage
import com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel
import imagepicker.rememberImagePickerLauncher
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import sizing.fontSizeResource

/**
 * Base fill that skeletonShimmer paints under its moving highlight, so every skeleton placeholder
 * in this screen shares this one color.
 */
val SkeletonBackground = Color(0xFF2C2A28)

/** 推荐提问条目：点击整行直接发送，点击左侧图标先编辑再发送。 */
@Composable
fun RecommendedQuestionItem(
    question: String,
    onClick: () -> Unit,
    onEditClick: () -> Unit,
) {
    // The row and the icon inside it each have their own clickable, both with indication = null so
    // no ripple is drawn. A tap on the icon is consumed by the icon's clickable and runs
    // onEditClick; a tap anywhere else in the row runs onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
            .background(Color(0xFF1A1A1A))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            )
            .padding(dimensionResource(R.dimen.dp_12)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is a separate 22dp tap target inside the row, so editing a question is reached
        // only through this small area.
        Icon(
            painter = painterResource(R.drawable.invest_write_icon),
            contentDescription = "\u7f16\u8f91\u540e\u53d1\u9001",
            modifier = Modifier
                .size(dimensionResource(R.dimen.dp_22))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onEditClick,
                ),
            tint = Color.Unspecified,
        )
        // Fixed gap between the icon and the text; the skeleton rows below reuse the same 22dp
        // block and 12dp gap, so loaded rows line up with the placeholders.
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_12)))
        // No maxLines is set, so a long question wraps and the row grows taller. The sp size is
        // built from a dp dimen's raw number: a dimen of 14dp becomes 14.sp, so the text still
        // follows the system font scale.
        Text(
            text = question,
            color = Color(0xFFE4E4E7),
            fontSize = fontSizeResource(R.dimen.sp_14),
            lineHeight = fontSizeResource(R.dimen.sp_20),
        )
    }
}

/** 推荐提问生成失败时的重试条。 */
@Composable
fun RecommendedQuestionErrorRow(onRetry: () -> Unit) {
    // The whole row is the retry target. The right-hand label only looks like a button and has no
    // click handler of its own, and SpaceBetween pushes the two labels to opposite ends.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
            .background(Color(0xFF1A1A1A))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onRetry,
            )
            .padding(dimensionResource(R.dimen.dp_12)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Fixed message label in a muted color on the left side of the retry row.
        Text(
            text = "\u63a8\u8350\u63d0\u95ee\u751f\u6210\u5931\u8d25",
            color = Color(0xFF8A8378),
            fontSize = fontSizeResource(R.dimen.sp_14),
        )
        // Accent-colored action label with medium weight; tapping it works only because the whole
        // row is clickable.
        Text(
            text = "\u91cd\u65b0\u751f\u6210",
            color = Color(0xFFC99F63),
            fontSize = fontSizeResource(R.dimen.sp_14),
            fontWeight = FontWeight.Medium,
        )
    }
}

/** 推荐提问加载中的骨架占位（三行）。 */
@Composable
fun InterrogateSkeletonRows() {
    // Placeholder column shown both while the recommended questions load and as a trailing list
    // item while history loads.
    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_10)),
    ) {
        // Always draws exactly three rows, however many questions or messages end up loading.
        repeat(3) {
            // Each placeholder row copies the clip, background and padding of
            // RecommendedQuestionItem, so the swap to real content does not shift the layout.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
                    .background(Color(0xFF1A1A1A))
                    .padding(dimensionResource(R.dimen.dp_12)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // 22dp square standing in for the edit icon, with its own shimmer clipped to a 4dp
                // rounded rectangle.
                Box(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.dp_22))
                        .skeletonShimmer(RoundedCornerShape(dimensionResource(R.dimen.dp_4))),
                )
                // Same 12dp gap as the real row between the icon and the text.
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_12)))
                // weight(1f) stretches the bar across the width left after the icon and gap; its
                // 14dp height stands in for a single line of text.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(dimensionResource(R.dimen.dp_14))
                        .skeletonShimmer(RoundedCornerShape(dimensionResource(R.dimen.dp_4))),
                )
            }
        }
    }
}

/**
 * Full-width line dp_1 high, placed directly under the header row of the interrogation screen.
 */
@Composable
fun InterrogateDivider() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_1))
            .background(Color(0xFF2A2826)),
    )
}

/** 出示证物弹层中的单条证物，可勾选；无图片时显示上传入口。 */
@Composable
fun EvidenceSelectItem(
    item: EvidenceItem,
    selected: Boolean,
    onUploadClick: () -> Unit,
    onClick: () -> Unit,
) {
    // A tap on the row toggles selection through onClick. The upload placeholder inside has its
    // own clickable, so a tap on it runs onUploadClick and does not toggle. Top alignment keeps
    // the thumbnail and the check mark at the top when the description wraps to two lines.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
            .background(Color(0xFF1A1A1A))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            )
            .padding(dimensionResource(R.dimen.dp_12)),
        verticalAlignment = Alignment.Top,
    ) {
        // 56dp thumbnail frame. The dark background shows while an image loads, and the border is
        // drawn after the clip so it follows the rounded corners.
        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen.dp_56))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
                .background(Color(0xFF0E0E11))
                .border(
                    dimensionResource(R.dimen.dp_1),
                    Color(0xFF27272A),
                    RoundedCornerShape(dimensionResource(R.dimen.dp_8)),
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Copying the property to a local lets the null check smart-cast it for AsyncImage.
            val image = item.image
            if (image != null) {
                // Crop fills the 56dp square without distortion, trimming whatever overflows the
                // square.
                AsyncImage(
                    model = image,
                    contentDescription = item.name,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8))),
                    contentScale = ContentScale.Crop,
                )
            } else {
                // Without an image the whole thumbnail frame becomes the upload tap target.
                UploadImagePlaceholder(onClick = onUploadClick, modifier = Modifier.fillMaxSize())
            }
        }
        // weight(1f) gives the text column the width left between the thumbnail and the check
        // indicator, so long text is ellipsized and never pushes the indicator off the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = dimensionResource(R.dimen.dp_12)),
        ) {
            // Name is limited to one line and cut with an ellipsis.
            Text(
                text = item.name,
                color = Color(0xFFE4E4E7),
                fontSize = fontSizeResource(R.dimen.sp_14),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Description may take up to two lines before it is ellipsized.
            Text(
                text = item.description,
                color = Color(0xFF888888),
                fontSize = fontSizeResource(R.dimen.sp_11),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // A fixed prefix followed by item.foundAt, kept to one line.
            Text(
                text = "\u641c\u96c6\u4e8e\uff1a" + item.foundAt,
                color = Color(0xFF8A837A),
                fontSize = fontSizeResource(R.dimen.sp_10),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // Keeps an 8dp gap between the text column and the selection indicator.
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_8)))
        // The selected state shows the checked icon; otherwise an empty bordered circle of the
        // same 20dp size is drawn, so toggling never changes the row width.
        if (selected) {
            Icon(
                painter = painterResource(R.drawable.invest_checked_icon),
                contentDescription = "\u5df2\u9009\u4e2d",
                modifier = Modifier.size(dimensionResource(R.dimen.dp_20)),
                tint = Color.Unspecified,
            )
        } else {
            // Unselected indicator: a translucent dark disc with a thin grey ring.
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.dp_20))
                    .clip(CircleShape)
                    .background(Color(0xE6111113))
                    .border(dimensionResource(R.dimen.dp_1), Color(0xFF3D3D42), CircleShape),
            )
        }
    }
}

/** 出示证物底部弹层：遮罩点击关闭，列表可多选，底部按钮出示已选证物。 */
@Composable
fun BoxScope.EvidencePresentSheet(
    items: List<EvidenceItem>,
    selectedIds: Set<String>,
    onToggle: (String) -> Unit,
    onPresent: () -> Unit,
    onDismiss: () -> Unit,
    onUploadImage: (EvidenceItem) -> Unit,
) {
    // Full-size scrim composed first, so it lies under the sheet; a tap outside the sheet reaches
    // it and calls onDismiss. As a BoxScope extension this must be called inside a Box, which
    // supplies align for the sheet below.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x80000000))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismiss,
            ),
    )
    // Sheet anchored to the bottom of the parent Box, with only its top corners rounded.
    // navigationBarsPadding keeps the present button above the system navigation bar.
    Column(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = dimensionResource(R.dimen.dp_32),
                    topEnd = dimensionResource(R.dimen.dp_32),
                ),
            )
            .background(Color(0xFF121212))
            .navigationBarsPadding()
            // 拦截点击，避免穿透到遮罩
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {},
            ),
    ) {
        // Handle bar at the top of the sheet; it is purely visual and has no drag gesture
        // attached.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.dp_10), bottom = dimensionResource(R.dimen.dp_4)),
            contentAlignment = Alignment.Center,
        ) {
            Box(
                modifier = Modifier
                    .width(dimensionResource(R.dimen.dp_40))
                    .height(dimensionResource(R.dimen.dp_4))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_2)))
                    .background(Color(0xB352525B)),
            )
        }
        // Header row with an accent bar, the title and a close button; the weighted spacer pushes
        // the close button to the far end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.dp_20),
                    top = dimensionResource(R.dimen.dp_8),
                    end = dimensionResource(R.dimen.dp_20),
                    bottom = dimensionResource(R.dimen.dp_12),
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Small rounded accent bar beside the title.
            Box(
                modifier = Modifier
                    .width(dimensionResource(R.dimen.dp_6))
                    .height(dimensionResource(R.dimen.dp_16))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
                    .background(Color(0xFFC99A5B)),
            )
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_8)))
            // Sheet title in the warm accent color.
            Text(
                text = "\u51fa\u793a\u8bc1\u7269",
                color = Color(0xFFE4B97A),
                fontSize = fontSizeResource(R.dimen.sp_16),
            )
            Spacer(modifier = Modifier.weight(1f))
            // Circular close button that calls the same onDismiss as the scrim.
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.dp_28))
                    .clip(CircleShape)
                    .background(Color(0xFF1E1E22))
                    .border(dimensionResource(R.dimen.dp_1), Color(0xFF323238), CircleShape)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onDismiss,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // Close icon drawn with its own colors, since tint is Unspecified.
                Icon(
                    painter = painterResource(R.drawable.invest_close_icon),
                    contentDescription = "\u5173\u95ed",
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_16)),
                    tint = Color.Unspecified,
                )
            }
        }
        // Faint accent-tinted divider between the header and the list.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.dp_1))
                .background(Color(0x26C99A5B)),
        )
        // heightIn comes before verticalScroll, so the scroll viewport is capped at dp_400 and
        // longer lists scroll inside it. The padding comes after, so it belongs to the scrolled
        // content and scrolls with it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = dimensionResource(R.dimen.dp_400))
                .verticalScroll(rememberScrollState())
                .padding(
                    horizontal = dimensionResource(R.dimen.dp_16),
                    vertical = dimensionResource(R.dimen.dp_8),
                ),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12)),
        ) {
            // An empty list shows only this message; the forEach below then draws nothing.
            if (items.isEmpty()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = dimensionResource(R.dimen.dp_40)),
                    contentAlignment = Alignment.Center,
                ) {
                    // Muted message centered with 40dp of vertical padding so the empty sheet
                    // keeps some height.
                    Text(
                        text = "\u8fd8\u6ca1\u6709\u53ef\u51fa\u793a\u7684\u8bc1\u7269",
                        color = Color(0xFF888888),
                        fontSize = fontSizeResource(R.dimen.sp_14),
                    )
                }
            }
            // Every item is composed at once, since this is a Column and not a lazy list.
            // Selection is looked up by item.id in selectedIds, and toggles and uploads are passed
            // up to the caller.
            items.forEach { item ->
                EvidenceSelectItem(
                    item = item,
                    selected = selectedIds.contains(item.id),
                    onUploadClick = { onUploadImage(item) },
                    onClick = { onToggle(item.id) },
                )
            }
        }
        // The selected count drives the button's opacity, its enabled state and the number in its
        // label. For example, two selected ids give full opacity, a clickable button and 2 in the
        // label.
        val selectedCount = selectedIds.size
        val density = LocalDensity.current
        // Dimensions are converted to pixels here during composition because the drawBehind lambda
        // below draws in pixels.
        val insetPx = with(density) { dimensionResource(R.dimen.dp_2).toPx() }
        val strokePx = with(density) { dimensionResource(R.dimen.dp_1).toPx() }
        val cornerPx = with(density) { dimensionResource(R.dimen.dp_10).toPx() }
        // Padding comes first, so the 48dp height, clip, gradient and stroke apply to the button
        // inside the margins. Alpha comes after background and drawBehind, so it fades only the
        // icon and label; the gradient and stroke stay fully opaque. With nothing selected the
        // clickable is disabled, so onPresent fires only when at least one item is selected.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(R.dimen.dp_16),
                    top = dimensionResource(R.dimen.dp_8),
                    end = dimensionResource(R.dimen.dp_16),
                    bottom = dimensionResource(R.dimen.dp_12),
                )
                .height(dimensionResource(R.dimen.dp_48))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                .background(Brush.verticalGradient(listOf(Color(0xFF9E7F5F), Color(0xFFB79169))))
                // 按钮内描边
                .drawBehind {
                    // Inner stroke inset by insetPx on every side. On the 48dp button with a 2dp
                    // inset it traces a rectangle 44dp tall at (2dp, 2dp), with a 10dp corner
                    // radius.
                    drawRoundRect(
                        color = Color(0x4DFFFFFF),
                        topLeft = Offset(insetPx, insetPx),
                        size = Size(size.width - insetPx * 2, size.height - insetPx * 2),
                        cornerRadius = CornerRadius(cornerPx),
                        style = Stroke(width = strokePx),
                    )
                }
                .alpha(if (selectedCount > 0) 1.0f else 0.5f)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = selectedCount > 0,
                    onClick = onPresent,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Icon and label are centered together as one unit inside the button.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Decorative icon with no content description; the label carries the meaning.
                Icon(
                    painter = painterResource(R.drawable.invest_present_icon),
                    contentDescription = null,
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_15)),
                    tint = Color.Unspecified,
                )
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_8)))
                // Label built from fixed text with selectedCount placed inside it, in a heavy
                // serif face.
                Text(
                    text = "\u51fa\u793a\u9009\u4e2d\u7684${selectedCount}\u4ef6\u8bc1\u7269",
                    color = Color(0xFF3C2F23),
                    fontSize = fontSizeResource(R.dimen.sp_16),
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = FontFamily.Serif,
                )
            }
        }
    }
}

/** 证物无图片时的上传入口，虚线描边。 */
@Composable
fun UploadImagePlaceholder(onClick: () -> Unit, modifier: Modifier) {
    // Stroke width and dash length are converted to pixels for the drawBehind lambda; the same
    // dashPx also serves as the corner radius of the dashed outline.
    val density = LocalDensity.current
    val strokePx = with(density) { dimensionResource(R.dimen.dp_1).toPx() }
    val dashPx = with(density) { dimensionResource(R.dimen.dp_4).toPx() }
    // Modifier order is clip, then gradient fill, then dashed outline, then click handling; the
    // outline is drawn after the clip, so it stays inside the rounded shape.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
            .background(Brush.verticalGradient(listOf(Color(0xFF242424), Color(0xFF141211))))
            .drawBehind {
                // Uses no topLeft or size, so the outline follows the full bounds. The dash array
                // gives equal dash and gap lengths: at density 2 a 4dp dimen becomes 8px, so the
                // pattern is 8px on, 8px off.
                drawRoundRect(
                    color = Color(0xFF3D3D42),
                    cornerRadius = CornerRadius(dashPx),
                    style = Stroke(
                        width = strokePx,
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashPx, dashPx)),
                    ),
                )
            }
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Small centered label inside the placeholder.
        Text(
            text = "\u4e0a\u4f20\u56fe\u7247",
            color = Color(0xFF888888),
            fontSize = fontSizeResource(R.dimen.sp_10),
        )
    }
}

/** 审问开场：嫌疑人头像 + 逐字展示的开场白与提示。 */
@Composable
fun InterrogateIntroHeader(intro: ChatMessage.InterrogateIntro, avatar: Any?) {
    // Column holding the avatar, then the opening text, then the tip pill, all centered
    // horizontally.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Box with no clip, so the badge below can overhang the avatar's top edge.
        Box {
            // The same placeholder drawable is used while loading and on a failed load, so the
            // frame never stays blank.
            AsyncImage(
                model = avatar,
                contentDescription = null,
                modifier = Modifier
                    .size(dimensionResource(R.dimen.dp_68))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_2))),
                placeholder = painterResource(R.drawable.avatar_placeholder_ic),
                error = painterResource(R.drawable.avatar_placeholder_ic),
                contentScale = ContentScale.Crop,
            )
            // 16dp badge centered on the avatar's top edge: moving it up by 8dp, half its size,
            // leaves half of it above the avatar and half over it.
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .offset(y = -dimensionResource(R.dimen.dp_8))
                    .size(dimensionResource(R.dimen.dp_16))
                    .background(Color(0xFF8A2A2A), CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                // 4dp inner dot centered in the badge.
                Box(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.dp_4))
                        .background(Color(0xFF3D3835), CircleShape),
                )
            }
        }
        // Typewriter effect driven by the message: only the first openingVisibleLength characters
        // are shown, and the text is hidden while that length is 0. take() clamps, so with a
        // 10-character opening a length of 4 shows four characters and a length of 12 shows all
        // ten.
        if (intro.openingVisibleLength > 0) {
            // Centered bold serif text spanning the full width, 10dp below the avatar.
            Text(
                text = intro.openingText.take(intro.openingVisibleLength),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.dp_10)),
                color = Color(0xFFBF996F),
                fontSize = fontSizeResource(R.dimen.sp_13),
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Serif,
                textAlign = TextAlign.Center,
                lineHeight = fontSizeResource(R.dimen.sp_20),
            )
        }
        // Same reveal rule for the tip. The padding before clip spaces the pill from the text
        // above, and the padding after background gives the pill its inner spacing.
        if (intro.tipVisibleLength > 0) {
            Box(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.dp_10))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_32)))
                    .background(Color(0x80000000))
                    .padding(
                        horizontal = dimensionResource(R.dimen.dp_10),
                        vertical = dimensionResource(R.dimen.dp_4),
                    ),
            ) {
                // Tip text, cut to tipVisibleLength characters the same way as the opening.
                Text(
                    text = intro.tipText.take(intro.tipVisibleLength),
                    color = Color(0xFFBF996F),
                    fontSize = fontSizeResource(R.dimen.sp_12),
                    textAlign = TextAlign.Center,
                    lineHeight = fontSizeResource(R.dimen.sp_20),
                )
            }
        }
    }
}

/**
 * Entry composable: resolves the view model for this suspect and save, then passes only display
 * parameters to InterrogateContent. isLongLast goes to the view model constructor and is not
 * passed on.
 */
@Composable
fun InterrogateScreen(
    suspectId: String,
    saveId: String,
    isLongLast: Boolean,
    bgUrl: String?,
    rounds: Int,
    isStop: Boolean,
    versionId: String?,
    backOneWord: Boolean,
) {
    // The key includes both suspectId and saveId, so each pair gets its own view model instance in
    // the same store; the parameters are used only when that instance is first created.
    val viewModel: InterrogateViewModel = koinViewModel(
        key = "interrogate_${suspectId}_${saveId}",
        parameters = { parametersOf(suspectId, saveId, isLongLast) },
    )

    // Hands the resolved view model and the display parameters to the content composable.
    InterrogateContent(
        vm = viewModel,
        bgUrl = bgUrl,
        rounds = rounds,
        isStop = isStop,
        versionId = versionId,
        backOneWord = backOneWord,
    )
}

/**
 * Main screen body. It reads all UI state from vm and injected singletons, keeps input, image-edit
 * and scroll-follow state locally, lays out the chat column, and stacks the overlays in a root
 * Box. All actions are forwarded to vm; the only state it mutates itself is its own remembered
 * state.
 */
@Composable
internal fun InterrogateContent(
    vm: InterrogateViewModel,
    bgUrl: String?,
    rounds: Int,
    isStop: Boolean,
    versionId: String?,
    backOneWord: Boolean,
) {
    // Calls vm.onScreenDisposed when this content leaves composition, or when a different vm
    // instance replaces this one.
    DisposableEffect(vm) {
        onDispose { vm.onScreenDisposed() }
    }
    // Context is read for the window setup in the first LaunchedEffect below.
    val context = LocalContext.current
    // Injected user state; its flows are collected into values here.
    val userState = koinInject<UserState>()
    // Progress state handed to vm.closeCase when the close-case host fires.
    val caseProgress = koinInject<CaseProgressState>()
    // 正在设置照片的证物（打开图库弹层）
    var imageEditingEvidence by remember { mutableStateOf<EvidenceItem?>(null) }
    // 等待相册选图结果的证物
    var pendingPickEvidence by remember { mutableStateOf<EvidenceItem?>(null) }
    // The target is read and cleared before the result is checked, so a cancelled pick (picked ==
    // null) also drops the pending evidence. Uploading happens only when both an image and a
    // target exist, and onPickFromAlbum sets the target before launching the picker.
    val imagePicker = rememberImagePickerLauncher { picked ->
        val target = pendingPickEvidence
        pendingPickEvidence = null
        if (picked != null && target != null) {
            vm.uploadEvidenceImage(target, picked)
        }
    }
    // Controls the rule dialog, opened from the header button and closed by the dialog's callback.
    var showRuleDialog by remember { mutableStateOf(false) }
    // 未配置轮数时默认 100 轮
    val maxRounds = rounds.takeIf { it > 0 } ?: 100
    // chatState.listData is the ordered message list that drives the LazyColumn and the
    // auto-scroll effects.
    val chatState by vm.chatState.collectAsState()
    // The view model keeps the chat newest first; the list shows it oldest first, the newest at the bottom.
    val messages = chatState.listData.asReversed()
    val voiceUi by vm.voiceUi.collectAsState()
    val suspect by vm.suspectState.collectAsState()
    // True only when the suspect's timbreId, after trimming, is non-empty and is not the literal
    // "0".
    val hasVoiceTimbre = suspect?.timbreId?.trim()?.takeIf { it.isNotEmpty() && it != "0" } != null
    val suspectName by vm.suspectName.collectAsState()
    val assistQuestions by vm.assistQuestions.collectAsState()
    val assistQuestionsLoading by vm.assistQuestionsLoading.collectAsState()
    val assistQuestionsFailed by vm.assistQuestionsFailed.collectAsState()
    // While busy, the evidence button, the text field and the send button are all disabled.
    val busy by vm.busy.collectAsState()
    // Sheet and panel visibility all live in the view model, so showing and hiding go through vm
    // calls.
    val evidenceSheetVisible by vm.evidenceSheetVisible.collectAsState()
    val suspectProfileVisible by vm.suspectProfileVisible.collectAsState()
    val assistPanelVisible by vm.assistPanelVisible.collectAsState()
    val historyLoading by vm.historyLoading.collectAsState()
    val evidenceItems by vm.evidenceItems.collectAsState()
    val selectedEvidenceIds by vm.selectedEvidenceIds.collectAsState()
    val suspectProfile by vm.suspectProfile.collectAsState()
    // Evidence already presented for the next message; it shows the strip above the input and lets
    // an empty text message be sent.
    val presentedEvidence by vm.presentedEvidence.collectAsState()
    // A non-null reward shows the reward dialog; rewardClaiming is passed along with it.
    val evidenceReward by vm.evidenceReward.collectAsState()
    val rewardClaiming by vm.rewardClaiming.collectAsState()

    // Local input text, cleared on send and filled when a recommended question is edited.
    var inputText by remember { mutableStateOf("") }
    // Attached to the TextField so that editing a recommended question can move focus into the
    // field.
    val focusRequester = remember { FocusRequester() }
    // Scroll state shared by the list and all the auto-scroll effects below.
    val listState = rememberLazyListState()
    // Runs once per composition entry and sets adjust-resize on the window. It applies only when
    // the context is an Activity itself; any other context type makes the cast yield null and the
    // call is skipped.
    LaunchedEffect(Unit) {
        (context as? Activity)?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    // 最后一条消息的字数：流式输出时条数不变，靠字数变化触发滚动
    val lastMessageLength = when (val lastMessage = messages.lastOrNull()) {
        is ChatMessage.Narration -> lastMessage.content.length
        is ChatMessage.PlayerMessage -> lastMessage.content.length
        is ChatMessage.SuspectMessage -> lastMessage.content.length
        else -> 0
    }
    // Whether automatic scrolling should keep the newest message in view; starts true and is
    // cleared when the user scrolls away from the bottom.
    var followLatest by remember { mutableStateOf(true) }
    // Null until the first effect run, so the initial list size is not mistaken for newly arrived
    // messages.
    var lastMessageCount by remember { mutableStateOf<Int?>(null) }
    // Counts automatic scrolls; only whether it is zero matters, which picks a jump over an
    // animation.
    var autoScrollCount by remember { mutableIntStateOf(0) }
    // Restarts whenever the message count or the last message's length changes, which cancels any
    // scroll animation still running from the previous run. Example: 5 messages grow to 6, so
    // followLatest becomes true and the list animates to index 5. If only the length changes while
    // the user is reading older messages, followLatest stays false and nothing moves.
    LaunchedEffect(chatState.listData.size, lastMessageLength) {
        val size = chatState.listData.size
        val previous = lastMessageCount
        lastMessageCount = size
        // Only growth forces following again; an unchanged or shrinking count leaves the user's
        // choice as it is.
        if (previous != null && size > previous) {
            followLatest = true
        }
        // When following, the first auto-scroll jumps with scrollToItem and later ones animate to
        // the last message index.
        if (followLatest && size > 0) {
            // 首次直接定位，之后平滑滚动
            if (autoScrollCount == 0) {
                listState.scrollToItem(size - 1)
            } else {
                listState.animateScrollToItem(size - 1)
            }
            autoScrollCount++
        }
    }
    // IME height in pixels; any positive value counts as the keyboard being shown.
    val imeBottom = WindowInsets.ime.getBottom(LocalDensity.current)
    val imeVisible = imeBottom > 0
    val focusManager = LocalFocusManager.current
    // Updates followLatest only while a scroll is in progress, whether by drag, fling or a
    // programmatic scroll. It becomes true when the list can no longer scroll forward, meaning the
    // bottom is reached, and false otherwise; when no scroll is running, the value is left as it
    // is.
    LaunchedEffect(listState) {
        snapshotFlow { listState.isScrollInProgress to listState.canScrollForward }
            .collect { (scrolling, canScrollForward) ->
                if (scrolling) {
                    followLatest = !canScrollForward
                }
            }
    }
    // The keyboard height and the assist panel both change the list's viewport, so the bottom is
    // pinned again when following. This uses totalItemsCount, which includes the trailing skeleton
    // item: 6 messages plus loading history gives 7 items and scrolls to index 6.
    LaunchedEffect(imeBottom, assistPanelVisible) {
        val lastIndex = listState.layoutInfo.totalItemsCount - 1
        if (followLatest && lastIndex >= 0) {
            listState.scrollToItem(lastIndex)
        }
    }
    // Reports keyboard visibility to vm. Opening the keyboard forces following and jumps to the
    // last item, even if the user had scrolled up.
    LaunchedEffect(imeVisible) {
        vm.onImeVisibilityChanged(imeVisible)
        if (imeVisible) {
            followLatest = true
            val lastIndex = listState.layoutInfo.totalItemsCount - 1
            if (lastIndex >= 0) {
                listState.scrollToItem(lastIndex)
            }
        }
    }

    // imePadding shrinks the whole screen above the keyboard. The empty tap detector gives the
    // root a tap handler that does nothing.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .pointerInput(Unit) { detectTapGestures { } },
    ) {
        // Page background wrapper; the optional remote image is drawn inside it, underneath the
        // chat column.
        InvestPageBackground {
            Box(modifier = Modifier.fillMaxSize()) {
                // The remote background is loaded only for a non-null, non-empty bgUrl.
                if (!bgUrl.isNullOrEmpty()) {
                    AsyncImage(
                        model = bgUrl,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                }
                // Top to bottom: header, divider, the message list taking the remaining height,
                // the optional assist panel, the presented-evidence strip and the input row.
                Column(modifier = Modifier.fillMaxSize()) {
                    // Header row with the suspect name and the rule button.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = dimensionResource(R.dimen.dp_16)),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // An empty name is shown until suspect loads; tapping the name opens the
                        // profile sheet through vm.
                        Text(
                            text = suspect?.name.orEmpty(),
                            modifier = Modifier
                                .weight(1f)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = { vm.showSuspectProfile() },
                                ),
                            color = Color(0xFFE4E4E7),
                            fontSize = fontSizeResource(R.dimen.sp_16),
                        )
                        TextButton(onClick = { openClueWall(vm.saveId) }) {
                            Text(text = "\u7ebf\u7d22\u5899", color = Color(0xFFC99F63))
                        }
                        // Opens the rule dialog built at the end of this composable.
                        TextButton(onClick = { showRuleDialog = true }) {
                            Text(text = "\u95ee\u8baf\u8bf4\u660e", color = Color(0xFFC99F63))
                        }
                    }
                    // Thin divider between the header and the message list.
                    InterrogateDivider()
                    // weight(1f) gives the list whatever height the header and the bottom panels
                    // leave, so showing the assist panel or the evidence strip shrinks it.
                    LazyColumn(
                        state = listState,
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth(),
                        contentPadding = PaddingValues(dimensionResource(R.dimen.dp_16)),
                        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12)),
                    ) {
                        // Items are keyed by position, since no key is passed. Each message
                        // variant gets its own style: player text is right-aligned across the full
                        // width, and any variant not listed renders nothing.
                        items(messages) { message ->
                            when (message) {
                                is ChatMessage.InterrogateIntro -> InterrogateIntroHeader(message, suspect?.avatar)
                                is ChatMessage.Narration -> Text(
                                    text = message.content,
                                    color = Color(0xFF888888),
                                    fontSize = fontSizeResource(R.dimen.sp_13),
                                )
                                is ChatMessage.PlayerMessage -> Text(
                                    text = message.content,
                                    modifier = Modifier.fillMaxWidth(),
                                    color = Color(0xFFE4E4E7),
                                    fontSize = fontSizeResource(R.dimen.sp_14),
                                    textAlign = TextAlign.End,
                                )
                                is ChatMessage.SuspectMessage -> VoiceMessage(
                                    transcript = message.content,
                                    voiceDurationSec = message.voiceDuration,
                                    playState = if (voiceUi.messageId == message.id) voiceUi.state else VoicePlayState.IDLE,
                                    canPlayVoice = hasVoiceTimbre,
                                    onPlayClick = { vm.toggleVoicePlay(message) },
                                )
                                else -> Unit
                            }
                        }
                        // The skeleton is appended as one extra item after the messages while
                        // history loads, which also raises totalItemsCount by one.
                        if (historyLoading) {
                            item { InterrogateSkeletonRows() }
                        }
                    }
                    // The recommended-question panel is never shown once the interrogation is
                    // stopped, even if vm reports it visible.
                    if (assistPanelVisible && !isStop) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = dimensionResource(R.dimen.dp_16),
                                    vertical = dimensionResource(R.dimen.dp_8),
                                ),
                            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
                        ) {
                            // Loading takes priority over failure, and failure over the list.
                            // Tapping a question sends it at once; the edit icon instead copies it
                            // into the input and focuses the field. An empty question list renders
                            // nothing.
                            when {
                                assistQuestionsLoading -> InterrogateSkeletonRows()
                                assistQuestionsFailed -> RecommendedQuestionErrorRow(
                                    onRetry = { vm.reloadAssistQuestions() },
                                )
                                else -> assistQuestions.forEach { question ->
                                    RecommendedQuestionItem(
                                        question = question,
                                        onClick = { vm.sendPlayerMessage(question) },
                                        onEditClick = {
                                            inputText = question
                                            focusRequester.requestFocus()
                                        },
                                    )
                                }
                            }
                        }
                    }
                    // The strip is shown only while at least one evidence item is waiting to be
                    // presented.
                    if (presentedEvidence.isNotEmpty()) {
                        // Cancelling a chip passes that item to vm.cancelPresentedEvidence.
                        PresentedEvidenceRow(
                            items = presentedEvidence,
                            onCancel = { vm.cancelPresentedEvidence(it) },
                            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.dp_16)),
                        )
                    }
                    // Input row; navigationBarsPadding keeps it above the system navigation bar.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = dimensionResource(R.dimen.dp_16),
                                vertical = dimensionResource(R.dimen.dp_8),
                            )
                            .navigationBarsPadding(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Opens the evidence sheet through vm; disabled while stopped or busy.
                        TextButton(
                            onClick = { vm.showEvidenceSheet() },
                            enabled = !isStop && !busy,
                        ) {
                            // Fixed label in the evidence accent color.
                            Text(text = "\u51fa\u793a\u8bc1\u7269", color = Color(0xFFE4B97A))
                        }
                        // Controlled field: every edit goes through inputText, so clearing or
                        // prefilling that state updates the field.
                        TextField(
                            value = inputText,
                            onValueChange = { inputText = it },
                            modifier = Modifier
                                .weight(1f)
                                .focusRequester(focusRequester),
                            enabled = !isStop && !busy,
                        )
                        // Fixed gap between the text field and the send button.
                        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_8)))
                        // The text is trimmed before sending, so "  hi " sends "hi".
                        // Whitespace-only input with no presented evidence sends nothing; with
                        // evidence, an empty string is sent. The input is cleared and focus
                        // dropped before vm.sendPlayerMessage runs.
                        TextButton(
                            onClick = {
                                val toSend = inputText.trim()
                                if (toSend.isNotEmpty() || presentedEvidence.isNotEmpty()) {
                                    inputText = ""
                                    focusManager.clearFocus()
                                    vm.sendPlayerMessage(toSend)
                                }
                            },
                            enabled = !isStop && !busy,
                        ) {
                            // Fixed send label in the accent color.
                            Text(text = "\u53d1\u9001", color = Color(0xFFC99F63))
                        }
                    }
                }
            }
        }
        // Overlays are drawn in composition order, so later ones sit on top: evidence sheet, image
        // library, reward dialog, profile sheet, close-case host, rule dialog. The evidence sheet
        // needs this root Box as its BoxScope.
        if (evidenceSheetVisible) {
            EvidencePresentSheet(
                items = evidenceItems,
                selectedIds = selectedEvidenceIds,
                onToggle = vm::toggleEvidence,
                onPresent = vm::presentSelectedEvidence,
                onDismiss = { vm.hideEvidenceSheet() },
                onUploadImage = { item -> imageEditingEvidence = item },
            )
        }
        // Shown while an evidence item is having its image set. Choosing a library image sets it
        // through vm and closes the sheet. Picking from the album first stores the item as
        // pendingPickEvidence, then closes the sheet and launches the picker, whose callback
        // uploads the result.
        imageEditingEvidence?.let { editing ->
            ImageLibrarySheet(
                title = "\u8bbe\u7f6e\u8bc1\u7269\u7167\u7247",
                type = "2",
                selectedImageId = null,
                onDismiss = { imageEditingEvidence = null },
                onSelect = { image ->
                    vm.setEvidenceImage(editing, image)
                    imageEditingEvidence = null
                },
                onUpload = {
                    pendingPickEvidence = editing
                    imageEditingEvidence = null
                    imagePicker.launch()
                },
            )
        }
        // The dialog stays shown as long as vm exposes a non-null reward; claiming and dismissing
        // go through vm.
        evidenceReward?.let { reward ->
            EvidenceRewardDialog(
                reward,
                rewardClaiming,
                vm::claimEvidenceReward,
                vm::dismissEvidenceReward,
            )
        }
        // Falls back to empty strings while suspect is still null.
        if (suspectProfileVisible) {
            SuspectProfileSheet(
                suspect?.name ?: "",
                suspect?.title ?: "",
                suspect?.avatar,
                suspectProfile,
                { vm.hideSuspectProfile() },
            )
        }
        // Always composed; the host decides when to show itself. The lambda uses the evidenceItems
        // value from the latest recomposition.
        CloseCaseDialogHost({ vm.closeCase(caseProgress, evidenceItems) })
        // maxRounds is placed inside the first tip's text, so rounds = 0 shows the 100-round
        // default rather than 0.
        if (showRuleDialog) {
            ChatRuleTipDialog(
                "\u95ee\u8baf\u8bf4\u660e",
                listOf(
                    ChatRuleTip(
                        "1.\u95ee\u8baf\u8f6e\u6570",
                        "\u6bcf\u4f4d\u5acc\u7591\u4eba\u6700\u591a\u53ef\u95ee\u8baf ${maxRounds}\u8f6e\uff0c\u8bf7\u5408\u7406\u5b89\u6392\u63d0\u95ee\uff0c\u5584\u7528\u7ebf\u7d22\u4e0e\u8bc1\u636e\u5bfb\u627e\u7834\u7efd\uff0c\u9010\u6b65\u63ed\u5f00\u771f\u76f8\u3002",
                    ),
                    ChatRuleTip(
                        "2.\u5acc\u7591\u4eba\u72b6\u6001",
                        "\u5acc\u7591\u4eba\u7684\u60c5\u7eea\u4f1a\u968f\u95ee\u8baf\u65b9\u5f0f\u53d1\u751f\u53d8\u5316\uff0c\u4e0d\u540c\u72b6\u6001\u4e0b\u7684\u56de\u7b54\u4e0e\u914d\u5408\u7a0b\u5ea6\u4e5f\u6709\u6240\u4e0d\u540c\u3002\u5408\u7406\u8fd0\u7528\u8d28\u95ee\u3001\u8bc1\u636e\u65bd\u538b\u6216\u5b89\u629a\u7b49\u65b9\u5f0f\uff0c\u7a81\u7834\u5fc3\u7406\u9632\u7ebf\uff0c\u83b7\u53d6\u5173\u952e\u8bc1\u8a00\u3002",
                    ),
                ),
                { showRuleDialog = false },
            )
        }
    }
}

/** 已出示证物：单个时整行大卡片，多个时最多并排显示两个小卡片。 */
@Composable
fun PresentedEvidenceRow(
    items: List<EvidenceItem>,
    onCancel: (EvidenceItem) -> Unit,
    modifier: Modifier,
) {
    // One item gets the large full-width chip. Otherwise at most the first two are shown side by
    // side, and any further items are not displayed; an empty list draws an empty row.
    if (items.size == 1) {
        PresentedEvidenceChip(items[0], true, onCancel, modifier.fillMaxWidth())
    } else {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_6)),
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) splits the row evenly between the two small chips.
            items.take(2).forEach { item ->
                PresentedEvidenceChip(item, false, onCancel, Modifier.weight(1f))
            }
        }
    }
}

/**
 * A single chip whose large flag picks its corner radius, padding, indent and text sizes. The
 * cancel control passes the item back through onCancel.
 */
@Composable
fun PresentedEvidenceChip(
    item: EvidenceItem,
    large: Boolean,
    onCancel: (EvidenceItem) -> Unit,
    modifier: Modifier,
) {
    // The large chip uses the smaller 4dp corner, the small chip 8dp.
    val corner = if (large) {
        dimensionResource(R.dimen.dp_4)
    } else {
        dimensionResource(R.dimen.dp_8)
    }
    // Large chips get 10dp horizontal and 6dp vertical padding; small chips get 6dp on every side.
    val contentPadding = if (large) {
        val horizontal = dimensionResource(R.dimen.dp_10)
        val vertical = dimensionResource(R.dimen.dp_6)
        PaddingValues(horizontal, vertical, horizontal, vertical)
    } else {
        val all = dimensionResource(R.dimen.dp_6)
        PaddingValues(all, all, all, all)
    }
    // The caller's modifier comes first, so width or weight set by PresentedEvidenceRow sizes the
    // chip before clip and padding apply.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(corner))
            .background(Color(0xFF1A1A1A))
            .padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Copied to a local so the null check can smart-cast it.
        val image = item.image
        if (image != null) {
            AsyncImage(
                model = image,
                contentDescription = item.name,
                modifier = Modifier
                    .size(dimensionResource(R.dimen.dp_24))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_4))),
                contentScale = ContentScale.Crop,
            )
        } else {
            // Without an image, a 24dp box of the same size shows a question mark, keeping the
            // text at the same position.
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.dp_24))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
                    .background(Color(0xFF0E0E11)),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "?",
                    color = Color(0xFF888888),
                    fontSize = fontSizeResource(R.dimen.sp_13),
                    fontWeight = FontWeight.Medium,
                )
            }
        }
        // weight(1f) lets the text column take the space between the thumbnail and the cancel
        // button, ellipsizing long names.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = if (large) dimensionResource(R.dimen.dp_8) else dimensionResource(R.dimen.dp_6),
                ),
        ) {
            // The small variant uses fixed sp values for letter spacing and line height instead of
            // dimens.
            Text(
                text = item.name,
                color = Color(0xFFDED2C3),
                fontSize = if (large) {
                    fontSizeResource(R.dimen.sp_12)
                } else {
                    fontSizeResource(R.dimen.sp_11)
                },
                letterSpacing = if (large) 0.3.sp else 0.sp,
                lineHeight = if (large) fontSizeResource(R.dimen.sp_18) else 16.5.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Description is cut to one line in both variants, with smaller text in the small
            // chip.
            Text(
                text = item.description,
                color = Color(0xFF888888),
                fontSize = if (large) {
                    fontSizeResource(R.dimen.sp_10)
                } else {
                    fontSizeResource(R.dimen.sp_9)
                },
                lineHeight = if (large) fontSizeResource(R.dimen.sp_15) else 13.5.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // Keeps the text clear of the cancel button.
        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_6)))
        // 20dp circular cancel target that returns this chip's item through onCancel.
        Box(
            modifier = Modifier
                .size(dimensionResource(R.dimen.dp_20))
                .clip(CircleShape)
                .border(dimensionResource(R.dimen.dp_1), Color(0xFF6C6C6C), CircleShape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onCancel(item) },
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Cancel icon drawn with its own colors, since tint is Unspecified.
            Icon(
                painter = painterResource(R.drawable.invest_cancel_icon),
                contentDescription = "\u53d6\u6d88\u51fa\u793a",
                modifier = Modifier.size(dimensionResource(R.dimen.dp_12)),
                tint = Color.Unspecified,
            )
        }
    }
}

/** 骨架占位的底色 + 循环扫过的高光。 */
@Composable
fun Modifier.skeletonShimmer(shape: Shape): Modifier {
    // Each use of this modifier creates its own infinite transition, so every placeholder runs its
    // own animation.
    val transition = rememberInfiniteTransition(label = "skeleton")
    // progress runs linearly from 0 to 1 every 1100 ms and then restarts at 0.
    val progress = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1100, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
        label = "skeletonProgress",
    )
    // Clips to the shape, fills the base color, draws any content, then paints the highlight on
    // top, all inside the clip. progress is read only in the draw phase, so each frame redraws
    // without recomposing.
    return this.clip(shape).background(SkeletonBackground).drawWithContent {
        drawContent()
        // The band slides from fully left to fully right of the element. For a 100px-wide element:
        // progress 0 gives startX −100, 0.5 gives 0, and 1 gives 100.
        val startX = -size.width + size.width * 2f * progress.value
        // Diagonal gradient spanning one element width from startX; it is transparent at both
        // ends, so only its middle brightens the base color.
        drawRect(
            brush = Brush.linearGradient(
                colors = listOf(Color.Transparent, Color.White.copy(alpha = 0.08f), Color.Transparent),
                start = Offset(x = startX, y = 0f),
                end = Offset(x = startX + size.width, y = size.height),
            ),
        )
    }
}
