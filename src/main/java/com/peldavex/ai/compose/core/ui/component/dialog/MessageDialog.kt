package com.peldavex.ai.compose.core.ui.component.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import resources.R
import sizing.SizeTokens
import sizing.fontSizeResource

/** 背景遮罩颜色 */
private val containerColor = Color(0x99000000)

/** 卡片背景颜色 */
private val surfaceColor = Color(0xFF1E1E1E)

/** 正文文字颜色 */
private val textColor = Color(0xFFB3B1AD)

private val cancelColor = Color(0xFFD1CFCA)
private val cancelBackground = Color(0xFF2E2D30)
private val confirmColor = Color(0xFF1E1E1E)
private val confirmBackground = Color(0xFFBF996F)

/**
 * 通用确认弹窗：标题、可选正文，一个「取消」按钮（[showCancel]）和一个确认按钮；点遮罩或取消关闭。
 */
@Composable
fun MessageDialog(
    title: String = "",
    onDismiss: () -> Unit,
    message: String = "",
    confirmText: String = "确定",
    onConfirm: () -> Unit,
    cancelText: String = "取消",
    showCancel: Boolean = true,
    messageColor: Color = textColor,
    background: Color = surfaceColor,
    detail: String? = null,
    secondaryText: String? = null,
    onSecondary: (() -> Unit)? = null,
    confirmTextColor: Color = Color(0xFF1E1E1E), // confirmColor's value (the parameter below shadows it)
    confirmColor: Color = confirmBackground,
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxSize()
                .background(containerColor)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onDismiss,
                ),
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .width(SizeTokens.scaledDp(311))
                    .background(background, RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                    // Taps on the card must not reach the backdrop.
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {},
                    )
                    .padding(dimensionResource(R.dimen.dp_24)),
            ) {
                if (title.isNotEmpty()) {
                    Text(
                        text = title,
                        color = Color.White,
                        fontSize = fontSizeResource(R.dimen.sp_18),
                        lineHeight = fontSizeResource(R.dimen.sp_28),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                }
                if (message.isNotEmpty()) {
                    Spacer(Modifier.height(dimensionResource(R.dimen.dp_12)))
                    Text(
                        text = message,
                        color = messageColor,
                        fontSize = fontSizeResource(R.dimen.sp_14),
                        textAlign = TextAlign.Center,
                    )
                }
                if (!detail.isNullOrEmpty()) {
                    Spacer(Modifier.height(dimensionResource(R.dimen.dp_8)))
                    Text(text = detail, color = messageColor, fontSize = fontSizeResource(R.dimen.sp_12), textAlign = TextAlign.Center)
                }
                Spacer(Modifier.height(dimensionResource(R.dimen.dp_30)))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_20)),
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    if (showCancel) {
                        MessageButton(secondaryText ?: cancelText, cancelColor, cancelBackground, onSecondary ?: onDismiss)
                    }
                    MessageButton(confirmText, confirmTextColor, confirmColor, onConfirm)
                }
            }
        }
    }
}

@Composable
fun RowScope.MessageButton(text: String, color: Color, background: Color, onClick: () -> Unit) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .weight(1f)
            .height(dimensionResource(R.dimen.dp_44))
            .background(background, RoundedCornerShape(dimensionResource(R.dimen.dp_22)))
            .clickable(onClick = onClick),
    ) {
        Text(text = text, color = color, fontSize = fontSizeResource(R.dimen.sp_16), fontWeight = FontWeight.Medium)
    }
}
