/*
 * Shows a fading card of single-choice options with a title, a close mark and two action buttons.
 * show keeps the current pick in a remembered state and hands it to InvestSheet, which reads it to
 * mark the checked row and writes it when a row is tapped. An empty string means nothing is
 * picked. Neither the buttons nor the close mark hide the card: the caller must flip visible, and
 * doing so also resets the pick.
 */
package com.peldavex.ai.compose.feature.chat.view.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Fading option dialog; the chosen option starts from [selected] and is reset
 * whenever [selected] or [visible] changes.
 */
@Composable
fun show(
    visible: Boolean,
    title: String,
    options: List<String>,
    selected: String,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
    restart: (String) -> Unit = {},
) {
    // Keyed on both inputs, so a new state holding selected is created whenever either changes;
    // closing and reopening the dialog drops any unconfirmed pick.
    val selectedOption = remember(selected, visible) { mutableStateOf(selected) }

    // Fades in and out over 260 ms; the sheet stays composed through the exit fade, still showing
    // the last pick.
    AnimatedVisibility(
        visible,
        enter = fadeIn(tween(260)),
        exit = fadeOut(tween(260)),
    ) {
        InvestSheet(
            title = title, options = options, selectedOption = selectedOption,
            onDismiss = onDismiss,
            onConfirm = onConfirm, restartOnConfirm = restart,
        )
    }
}

/**
 * Renders the card content; it keeps no state of its own and writes the caller's selectedOption
 * directly.
 */
@Composable
private fun InvestSheet(
    title: String, options: List<String>, selectedOption: MutableState<String>,
    onDismiss: () -> Unit, onConfirm: (String) -> Unit, restartOnConfirm: (String) -> Unit,
) {
    val t = AppTheme.current
    // The checked icon has a dark and a light drawable, chosen by the theme; the unchecked icon is
    // chosen the same way inside the row loop.
    val checkedIconRes = DrawableIds.ic_radio_checked_dark.takeIf { t.isDark } ?: DrawableIds.ic_radio_checked_light

    app.ui.AppCard(
        modifier = Modifier.fillMaxWidth(0.86f).wrapContentHeight(Alignment.CenterVertically),
        shape = AppDims.Radius.xl,
        backgroundColor = t.colors.surfaceDim.copy(alpha = 0.90f),
        elevation = 0,
        onClick = {},
    ) {
        Row(Modifier.fillMaxWidth().padding(AppDims.Spacing.sm), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = title,
                style = TextStyle(
                    fontSize = 14.sp, fontWeight = AppDims.FW.ostMid,
                    color = t.colors.textSecondary,
                    textAlign = TextAlign.Start,
                ),
                modifier = Modifier.weight(1f).align(Alignment.CenterVertically),
            )
            // The close mark is the only control that calls onDismiss.
            Text(
                text = "×", color = t.colors.textSecondary, fontSize = 20.sp, fontWeight = FontWeight.Medium,
                modifier = Modifier.size(AppDims.PADDING6).clip(AppDims.rf).clickable(onClick = onDismiss),
                textAlign = TextAlign.Center,
            )
        }

        Column(Modifier.padding(horizontal = AppDims.Spacing.lg, vertical = AppDims.Spacing.xl)) {
            // Rows are matched by string equality, so with options ["A", "A"] both rows show as
            // checked, and a selected value absent from options checks no row.
            options.forEachIndexed { i, left ->
                val sel = selectedOption.value == left
                // Tapping the checked row clears the pick to an empty string; tapping any other
                // row replaces it, so at most one distinct value is picked.
                Row(
                    Modifier.fillMaxWidth().clip(AppDims.rsm).background(Color.Transparent)
                        .clickable { if (sel) selectedOption.value = "" else selectedOption.value = left }
                        .padding(horizontal = AppDims.Spacing.sm, vertical = AppDims.Spacing.lg),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(
                            if (sel) checkedIconRes
                            else (DrawableIds.ic_radio_unchecked_dark.takeIf { t.isDark } ?: DrawableIds.ic_radio_unchecked_light),
                        ),
                        contentDescription = null,
                        tint = if (sel) t.colors.primary else t.colors.textSecondary,
                        modifier = Modifier.size(AppDims.S.icon),
                    )
                    Spacer(Modifier.width(AppDims.J.space3))
                    // The label's weight rises to W600 when its row is picked.
                    Text(
                        left,
                        color = if (sel) t.colors.textSecondary else t.colors.textSecondary,
                        fontSize = 14.sp,
                        fontWeight = if (sel) FontWeight.W600 else FontWeight.W500,
                        modifier = Modifier.weight(1f),
                    )
                }
            }
            Spacer(Modifier.height(AppDims.Spacing.lg))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                Box(
                    Modifier.weight(1f).height(40.dp).clip(RoundedCornerShape(22.dp))
                        .background(t.colors.primary).clickable {
                            // With a pick, the first button calls restartOnConfirm with it; with
                            // none, it falls back to onConfirm with an empty string. Because
                            // restart defaults to an empty lambda, callers that omit it get no
                            // reaction from this button while an option is picked.
                            if (selectedOption.value.isNotEmpty()) restartOnConfirm(selectedOption.value) else onConfirm(selectedOption.value)
                        },
                    contentAlignment = Alignment.Center,
                ) { Text("重新开始", color = if (t.isDark) t.colors.textPrimary else Color.White, fontSize = 14.sp, fontWeight = FontWeight.W700) }
                // The second button always calls onConfirm with the current pick, which may be
                // empty.
                Box(
                    Modifier.weight(1f).height(40.dp).clip(RoundedCornerShape(22.dp))
                        .background(t.colors.onSurfaceVariant).clickable { onConfirm(selectedOption.value) },
                    contentAlignment = Alignment.Center,
                ) { Text("关闭", color = if (t.isDark) t.colors.textPrimary else t.colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.W700) }
            }
        }
    }
}
