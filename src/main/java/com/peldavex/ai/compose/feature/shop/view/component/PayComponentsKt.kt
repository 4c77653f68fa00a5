/*
 * Renders a payment-method bottom sheet and its rows. PayMethodSheetContent holds no selection
 * state of its own: it gets the channel list, the chosen channel and three flags from its caller,
 * and picks one body (placeholder, retry row, empty text or channel rows). Each PayChannelItem
 * reports a tap through onSelect, and the caller is expected to pass the new choice back as
 * selectedChannel. The confirm button and its label depend only on selectedChannel and
 * channelRequestState, not on which body is shown.
 */
package com.peldavex.ai.compose.feature.shop.view.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import coil.compose.AsyncImage
import com.peldavex.ai.R
import com.peldavex.ai.compose.feature.shop.model.PayChannel
import com.peldavex.ai.compose.feature.shop.model.PayTarget
import ai.ComposeColorUtils

/**
 * Used as the container color of the sheet in PayMethodSheetContent.
 */
val SheetBackgroundColor = Color(0xFF121212)

/**
 * The outer stops are equal, so the lighter tone sits in the middle and the gradient is symmetric.
 */
val GoldGradientBrush =
    Brush.horizontalGradient(
        listOf(
            Color(0xFFBA8555),
            Color(0xFFE6BE8A),
            Color(0xFFBA8555),
        ),
    )

/**
 * Painted behind the confirm button, at half alpha while the button is disabled.
 */
val ConfirmButtonBrush =
    Brush.horizontalGradient(
        listOf(
            Color(0xFFBA8555),
            Color(0xFFE6BE8A),
            Color(0xFFBA8555),
        ),
    )

/**
 * Shared by the confirm label and the stroke in ChannelPlaceholderBar, so the mark matches the
 * button text.
 */
val ConfirmButtonTextColor = Color(0xFF1C150C)

/** Draws the check mark shown inside the selected channel's badge. */
@Composable
fun ChannelPlaceholderBar() {
    // Stroke takes pixels, so the dimen is converted with the current density and then doubled.
    // For example, if dp_1 resolves to 1dp at density 3, the stroke is 6px.
    val strokeWidth = with(LocalDensity.current) { dimensionResource(R.dimen.dp_1).toPx() } * 2f
    Box(
        modifier =
            Modifier
                .size(dimensionResource(R.dimen.dp_14))
                .drawBehind {
                    val path =
                        Path().apply {
                            // Points are fractions of the box size, so the mark scales with it.
                            // For a 42px box the path runs (8.4, 21) to (17.64, 30.24) to (33.6,
                            // 12.6), and since y grows downward the middle point is the lowest.
                            moveTo(size.width * 0.2f, size.height * 0.5f)
                            lineTo(size.width * 0.42f, size.height * 0.72f)
                            lineTo(size.width * 0.8f, size.height * 0.3f)
                        }
                    // The Box has no content, so this drawBehind call is all it shows. Round caps
                    // soften the two open ends of the path.
                    drawPath(
                        path = path,
                        color = ConfirmButtonTextColor,
                        style = Stroke(width = strokeWidth, cap = StrokeCap.Round),
                    )
                },
    )
}

/**
 * Full-width row that works as a retry button: the whole row is clickable with no ripple
 * (indication = null). PayMethodSheetContent shows it when available is false and amountYuan is
 * false.
 */
@Composable
fun ShowLoadError(
    onRetry: () -> Unit,
) {
    // clip comes before background so the rounded corners apply, and padding comes after clickable
    // so the padded area is also tappable.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_16)))
                .background(Color(0xFF1A1A1A))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onRetry,
                )
                .padding(horizontal = dimensionResource(R.dimen.dp_15), vertical = dimensionResource(R.dimen.dp_20)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "\u652f\u4ed8\u65b9\u5f0f\u52a0\u8f7d\u5931\u8d25\uff0c\u70b9\u51fb\u91cd\u8bd5",
            color = Color(0xFF8A8378),
            fontSize = ComposeColorUtils.textSizeResource(R.dimen.sp_12),
        )
    }
}

/**
 * One channel row with no state of its own. selected alone decides the gradient, the border, the
 * vertical padding and whether the trailing mark appears, and a tap is only forwarded to onClick.
 */
@Composable
fun PayChannelItem(
    channel: PayChannel,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(dimensionResource(R.dimen.dp_16))
    // The unselected brush uses two equal stops, so it draws a flat color while keeping the same
    // Brush type as the selected case.
    val backgroundBrush =
        if (selected) {
            Brush.horizontalGradient(
                listOf(
                    Color(0xFF1C1C27),
                    Color(0xFF1F1A18),
                    Color(0xFF2D251D),
                ),
            )
        } else {
            Brush.horizontalGradient(
                listOf(
                    Color(0xFF1A1A1A),
                    Color(0xFF1A1A1A),
                ),
            )
        }
    // Modifier order is clip, background, optional border, clickable, then padding. Selected rows
    // get dp_15 vertical padding and others dp_14, so row height changes with selection by the
    // difference between those dimens.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(shape)
                .background(backgroundBrush)
                .then(
                    if (selected) {
                        // The border is added only when selected. The else branch passes a bare
                        // Modifier, which makes then() a no-op.
                        Modifier.border(
                            width = dimensionResource(R.dimen.dp_1),
                            color = Color(0xFFD4A373),
                            shape = shape,
                        )
                    } else {
                        Modifier
                    },
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick,
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.dp_15),
                    vertical = if (selected) dimensionResource(R.dimen.dp_15) else dimensionResource(R.dimen.dp_14),
                ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Badge color depends on the channel type code
        val badgeColor =
            when (channel.payType) {
                // Codes 21, 22 and 23 share one color, and any code not listed here, including
                // zero or negative values, falls back to the else color.
                1 -> Color(0xFFB79169)
                11 -> Color(0xFF09BB07)
                31 -> Color(0xFF000000)
                21, 22, 23 -> Color(0xFF1677FF)
                else -> Color(0xFF2A2A2A)
            }
        // Badge is a dp_36 square with dp_12 corners. Its color shows wherever the icon leaves the
        // box uncovered.
        Box(
            modifier =
                Modifier
                    .size(dimensionResource(R.dimen.dp_36))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                    .background(badgeColor),
            contentAlignment = Alignment.Center,
        ) {
            // isBlank treats a whitespace-only icon the same as an empty one, so that case also
            // falls back to the text initial.
            if (!channel.icon.isBlank()) {
                // ContentScale.Crop fills the whole dp_36 badge and trims any overflow to the
                // rounded clip.
                AsyncImage(
                    model = channel.icon,
                    contentDescription = channel.name,
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_36)),
                    contentScale = ContentScale.Crop,
                )
            } else {
                // take(1) yields at most one character, so an empty name leaves the badge showing
                // only its color.
                Text(
                    text = channel.name.take(1),
                    color = Color.White,
                    fontSize = ComposeColorUtils.textSizeResource(R.dimen.sp_14),
                )
            }
        }
        // weight(1f) lets the name take all the leftover width, which pushes the selected mark to
        // the end of the row.
        Text(
            text = channel.name,
            modifier =
                Modifier
                    .weight(1f)
                    .padding(start = dimensionResource(R.dimen.dp_14)),
            color = if (selected) Color(0xFFF8EDE0) else Color(0xFFE5E5E5),
            fontSize = ComposeColorUtils.textSizeResource(R.dimen.sp_14),
            fontWeight = FontWeight.Medium,
        )
        // The trailing dp_24 circle with a diagonal gradient is composed only for the selected
        // row.
        if (selected) {
            Box(
                modifier =
                    Modifier
                        .size(dimensionResource(R.dimen.dp_24))
                        .clip(CircleShape)
                        .background(
                            Brush.linearGradient(
                                listOf(
                                    Color(0xFFF5D49F),
                                    Color(0xFFC59E56),
                                ),
                            ),
                        ),
                contentAlignment = Alignment.Center,
            ) {
                // The dp_14 mark is centered inside the dp_24 circle by contentAlignment.
                ChannelPlaceholderBar()
            }
        }
    }
}

/**
 * Skeleton row whose paddings, badge size and name offset match an unselected PayChannelItem, so
 * it takes the same space as a real row. PayMethodSheetContent shows it whenever amountYuan is
 * true.
 */
@Composable
fun ChannelListPlaceholder() {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_16)))
                .background(Color(0xFF1A1A1A))
                .padding(horizontal = dimensionResource(R.dimen.dp_15), vertical = dimensionResource(R.dimen.dp_14)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier =
                Modifier
                    .size(dimensionResource(R.dimen.dp_36))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                    .background(Color(0xFF2C2A28)),
        )
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .padding(start = dimensionResource(R.dimen.dp_14)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_6)),
            horizontalAlignment = Alignment.Start,
        ) {
            // A single dp_96 by dp_12 bar stands in for the channel name.
            Box(
                modifier =
                    Modifier
                        .width(dimensionResource(R.dimen.dp_96))
                        .height(dimensionResource(R.dimen.dp_12))
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
                        .background(Color(0xFF2C2A28)),
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PayMethodSheetContent(
    target: PayTarget?,
    channels: List<PayChannel>,
    selectedChannel: PayChannel?,
    amountYuan: Boolean,
    available: Boolean,
    channelRequestState: Boolean,
    onSelect: (PayChannel) -> Unit,
    onRetry: () -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // skipPartiallyExpanded makes the sheet open straight to full height. The state is remembered
    // across recompositions.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // A scrim tap or a swipe down calls onDismiss. The sheet stays on screen as long as the caller
    // keeps composing it. dragHandle = null removes the handle bar.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        shape =
            RoundedCornerShape(
                topStart = dimensionResource(R.dimen.dp_28),
                topEnd = dimensionResource(R.dimen.dp_28),
            ),
        containerColor = SheetBackgroundColor,
        contentColor = Color.White,
        scrimColor = Color(0xBF000000),
        dragHandle = null,
    ) {
        // spacedBy puts dp_12 between the title, each channel row and the button, because forEach
        // emits the rows directly into this Column.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.dp_24), vertical = dimensionResource(R.dimen.dp_20)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_12)),
        ) {
            Text(
                text = "\u9009\u62e9\u652f\u4ed8\u65b9\u5f0f",
                color = Color.White,
                fontSize = ComposeColorUtils.textSizeResource(R.dimen.sp_18),
                fontWeight = FontWeight.SemiBold,
            )
            // The first true branch wins. For example, amountYuan true with available false shows
            // the placeholder, not the retry row. Rows are matched with ==, so two channels equal
            // to selectedChannel would both be highlighted.
            when {
                amountYuan -> ChannelListPlaceholder()
                !available -> ShowLoadError(onRetry = onRetry)
                channels.isEmpty() ->
                    Text(
                        text = "\u6682\u65e0\u53ef\u7528\u652f\u4ed8\u65b9\u5f0f",
                        color = Color(0xFF8A8378),
                        fontSize = ComposeColorUtils.textSizeResource(R.dimen.sp_14),
                    )
                else ->
                    channels.forEach { channel ->
                        PayChannelItem(
                            channel = channel,
                            selected = channel == selectedChannel,
                            onClick = { onSelect(channel) },
                        )
                    }
            }
            // For example, with a channel selected and channelRequestState true, the button is
            // disabled and its label switches. With channelRequestState false and no selection, it
            // stays disabled with the normal label.
            val confirmEnabled = !channelRequestState && selectedChannel != null
            // When disabled, the gradient is drawn at 0.5 alpha and clickable ignores taps. Unlike
            // the rows, this clickable keeps the default indication.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.dp_48))
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_24)))
                        .background(ConfirmButtonBrush, alpha = if (confirmEnabled) 1f else 0.5f)
                        .clickable(enabled = confirmEnabled, onClick = onConfirm),
                contentAlignment = Alignment.Center,
            ) {
                // The label depends on channelRequestState alone, not on whether a channel is
                // selected.
                Text(
                    text = if (channelRequestState) {
                        "\u7ef4\u62a4\u4e2d..."
                    } else {
                        "\u7acb\u5373\u652f\u4ed8"
                    },
                    color = ConfirmButtonTextColor,
                    fontSize = ComposeColorUtils.textSizeResource(R.dimen.sp_16),
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
    }
}
