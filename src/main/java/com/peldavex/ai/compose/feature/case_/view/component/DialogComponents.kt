/*
 * Builds a modal confirmation sheet and a few styled pieces that share one palette. ConfirmDialog
 * and DismissDialog both show the private ConfirmSheet inside a full-width Dialog, and differ only
 * in what the confirm button calls. ConfirmSheet stacks SheetTitleBar, two fixed lines of text and
 * a right-aligned cancel/confirm row. SheetTitleBar, LabeledIconButton and TitleSubtitle can also
 * be used on their own, and they take their colors from the top-level values. No state is held
 * here: every callback is handed straight through to the control that fires it.
 */
package com.peldavex.ai.compose.feature.case_.view.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.t0_2
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.resources.DimenIds
import app.resources.DrawableIds
import ai.ComposeColorUtils
import com.peldavex.ai.compose.core.ui.component.common.coloredShadow
import dimens.ComposeDimenUtils
import painters.PainterResolver

/**
 * The dark card fill that the close-case cards (StartCaseCloseContent, CaseSectionLambda) draw
 * behind their content.
 */
val accentColor = ComposeColorUtils.argb(0xFF1C1B1A)
/**
 * The content color and label color of both buttons in ConfirmSheet, so cancel and confirm always
 * look the same.
 */
private val buttonLabelColor = ComposeColorUtils.argb(0xFFEFBD8D)
/**
 * The fill of the 1-dp divider that SheetTitleBar draws under its title row.
 */
val borderColor = ComposeColorUtils.argb(0xFF2A2826)
/**
 * The fill of LabeledIconButton, built by Brush.c from the two colors listed; it is painted after
 * the clip, so it takes the rounded shape.
 */
val backgroundBrush: t0_2 =
    Brush.c(listOf(
        ComposeColorUtils.argb(0xFF9E7F5F),
        ComposeColorUtils.argb(0xFFB79169)
    ))

/**
 * The dialog's own dismiss request, the title bar's close icon and the cancel button all call
 * onDismiss, and only the confirm button calls onConfirm. Nothing here hides the dialog, so the
 * caller must stop composing it in those callbacks.
 */
@Composable
fun ConfirmDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        ConfirmSheet(
            onDismiss = onDismiss,
            onConfirm = onConfirm
        )
    }
}

/**
 * Shows the same sheet, but onDismiss is also passed as onConfirm, so every control in it (close,
 * cancel, confirm, outside dismiss) only dismisses.
 */
@Composable
fun DismissDialog(
    onDismiss: () -> Unit,
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        ConfirmSheet(
            onDismiss = onDismiss,
            onConfirm = onDismiss
        )
    }
}

@Composable
private fun ConfirmSheet(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {

    // Padding comes before background, so the rounded dark fill is drawn inside the 12-dp inset
    // and not to the window edges; swapping the two would paint the margins too.
    Box(
        modifier = Modifier
            .padding(horizontal = ComposeDimenUtils.dimenDp(DimenIds.dp_12))
            .fillMaxWidth()
            .background(
                ComposeColorUtils.argb(0xFF1F2428),
                shape = RoundedCornerShape(ComposeDimenUtils.dimenDp(DimenIds.dp_16))
            )
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title is fixed and the close icon gets the same onDismiss as the cancel button,
            // so closing and cancelling behave alike.
            SheetTitleBar("提示", onDismiss)
            Spacer(modifier = Modifier.height(ComposeDimenUtils.dimenDp(DimenIds.dp_22)))
            Text(
                text = "查看或下载报告需要消耗2投资币",
                color = ComposeColorUtils.argb(0xFFC7D2DC),
                fontSize = ComposeColorUtils.dimenSp(DimenIds.sp_15),
                fontWeight = FontWeight.e,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(ComposeDimenUtils.dimenDp(DimenIds.dp_18)))
            Text(
                text = "当前投资币为10",
                color = ComposeColorUtils.argb(0xFF9FB1C0),
                fontSize = ComposeColorUtils.dimenSp(DimenIds.sp_12),
                fontWeight = FontWeight.h,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(ComposeDimenUtils.dimenDp(DimenIds.dp_22)))
            // The Row fills the width, and Arrangement.End with a 14-dp end padding pushes the two
            // buttons to the right edge, cancel first, with a 42-dp gap before confirm.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = ComposeDimenUtils.dimenDp(DimenIds.dp_14)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End
            ) {
                // The label color is set both as the button's content color and directly on the
                // Text, so the explicit Text color is the one that shows.
                TextButton(
                    onClick = { onDismiss() },
                    colors = ButtonDefaults.textButtonColors(contentColor = buttonLabelColor),
                    contentPadding = PaddingValues(
                        horizontal = ComposeDimenUtils.dimenDp(DimenIds.dp_4),
                        vertical = ComposeDimenUtils.dimenDp(DimenIds.dp_6)
                    )
                ) {
                    Text(
                        text = "取消",
                        color = buttonLabelColor,
                        fontSize = ComposeColorUtils.dimenSp(DimenIds.sp_16),
                        fontWeight = FontWeight.e
                    )
                }
                Spacer(modifier = Modifier.width(ComposeDimenUtils.dimenDp(DimenIds.dp_42)))
                TextButton(
                    onClick = { onConfirm() },
                    colors = ButtonDefaults.textButtonColors(contentColor = buttonLabelColor),
                    contentPadding = PaddingValues(
                        horizontal = ComposeDimenUtils.dimenDp(DimenIds.dp_4),
                        vertical = ComposeDimenUtils.dimenDp(DimenIds.dp_6)
                    )
                ) {
                    Text(
                        text = "确定",
                        color = buttonLabelColor,
                        fontSize = ComposeColorUtils.dimenSp(DimenIds.sp_16),
                        fontWeight = FontWeight.e
                    )
                }
            }
        }
    }
}

/**
 * A title row over a 1-dp divider in borderColor, with the 13-dp bottom padding on the row as the
 * gap between text and line. The close icon is the only tap target here and it calls onDismiss.
 */
@Composable
fun SheetTitleBar(title: String, onDismiss: () -> Unit) {
    Column(
        verticalArrangement = Arrangement.c,
        horizontalAlignment = Alignment.m
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = ComposeDimenUtils.dimenDp(DimenIds.dp_13)
                ),
            horizontalArrangement = Arrangement.g,
            verticalAlignment = Alignment.k
        ) {
            Text(
                text = title,
                color = ComposeColorUtils.argb(0xFFEAE1D8),
                fontSize = ComposeColorUtils.dimenSp(DimenIds.sp_20),
                fontWeight = FontWeight.e,
                lineHeight = ComposeColorUtils.dimenSp(DimenIds.sp_28)
            )
            // The 14-dp size comes before clickable in the chain, so the tap area is just the
            // 14-dp icon.
            Icon(
                painter = PainterResolver.painter(DrawableIds.invest_sheet_close_icon),
                contentDescription = "关闭",
                tint = Color.h_3,
                modifier = Modifier
                    .size(ComposeDimenUtils.dimenDp(DimenIds.dp_14))
                    // 点击无波纹效果
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onDismiss
                    )
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(ComposeDimenUtils.dimenDp(DimenIds.dp_1))
                .background(borderColor, RectangleShape)
        )
    }
}

/**
 * Draws a full-width, 48-dp-high rounded box filled with backgroundBrush, with the label centered
 * in it. The icon appears only when icon is non-null, and it is resolved through PainterResolver
 * and tinted with iconTint. The caller's modifier starts the chain, so its own size or padding
 * takes effect before fillMaxWidth.
 */
@Composable
fun LabeledIconButton(
    label: String,
    modifier: Modifier,
    icon: Int? = null,
    iconTint: Color = Color.h_3,
    textColor: Color = ComposeColorUtils.argb(0xFF3C2F23),
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(ComposeDimenUtils.dimenDp(DimenIds.dp_12))
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(ComposeDimenUtils.dimenDp(DimenIds.dp_48))
            .clip(shape)
            .background(backgroundBrush)
            .coloredShadow(
                ComposeDimenUtils.dimenDp(DimenIds.dp_2),
                ComposeDimenUtils.dimenDp(DimenIds.dp_12),
                ComposeColorUtils.argbInt(1497112586),
                ComposeDimenUtils.dimenDp(DimenIds.dp_1)
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.e
    ) {
        Row(
            verticalAlignment = Alignment.k,
            horizontalArrangement = Arrangement.spacedBy(
                ComposeDimenUtils.dimenDp(DimenIds.dp_6)
            )
        ) {
            if (icon != null) {
                Icon(
                    painter = PainterResolver.painter(icon),
                    contentDescription = null,
                    tint = iconTint,
                    modifier = Modifier.size(ComposeDimenUtils.dimenDp(DimenIds.dp_14))
                )
            }
            Text(
                text = label,
                color = textColor,
                fontSize = ComposeColorUtils.dimenSp(DimenIds.sp_16),
                fontFamily = FontFamily.c,
                fontWeight = FontWeight.h
            )
        }
    }
}

/**
 * Stacks the title over the subtitle 4 dp apart. Only the subtitle fills the width; the title
 * wraps its own text.
 */
@Composable
fun TitleSubtitle(title: String, subtitle: String) {
    Column(
        verticalArrangement = Arrangement.spacedBy(
            ComposeDimenUtils.dimenDp(DimenIds.dp_4)
        ),
        horizontalAlignment = Alignment.m
    ) {
        Text(
            text = title,
            color = ComposeColorUtils.argb(0xFFEFBD8D),
            fontSize = ComposeColorUtils.dimenSp(DimenIds.sp_13),
            fontWeight = FontWeight.e,
            lineHeight = ComposeColorUtils.dimenSp(DimenIds.sp_18),
            letterSpacing = 0.325.sp
        )
        Text(
            text = subtitle,
            color = ComposeColorUtils.argb(0xFFD4C4B7),
            fontSize = ComposeColorUtils.dimenSp(DimenIds.sp_12),
            fontWeight = FontWeight.e,
            modifier = Modifier.fillMaxWidth(),
            lineHeight = ComposeColorUtils.dimenSp(DimenIds.sp_18)
        )
    }
}
