/*
 * Renders the verification-code link as tappable text: a positive seconds value shows the
 * countdown in the link color and blocks taps, and any other value shows the fetch prompt in the
 * divider color and calls onClick when enabled.
 */
package com.peldavex.ai.compose.feature.login.component

import dimens.textSizeResource
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import resources.R
import dimens.dpResource

/**
 * **倒计时验证码按钮**
 * - 倒计时中：[LoginColors.ColorLink] + 秒数
 * - 空闲：[LoginColors.ColorDivider] +"获取验证码"
 */
@Composable
fun SendCodeButton(
    seconds: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Zero and negative values both count as idle, so a countdown that goes below zero still
    // re-enables the button.
    val isCounting = seconds > 0
    val text = if (isCounting) "${seconds}s" else "获取验证码"
    val color = if (isCounting) LoginColors.ColorLink else LoginColors.ColorDivider

    Text(
        text = text,
        fontSize = textSizeResource(R.dimen.sp_13),
        color = color,
        modifier = modifier
            .clickable(enabled = enabled && !isCounting) { onClick() }
            .padding(dpResource(R.dimen.dp_4))
    )
}
