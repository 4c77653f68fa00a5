/*
 * Draws the login form's full-width, 48dp-high action button in one of two styles. enabledWS
 * chooses between a filled rounded button and a bare text button. enabledBoolean both gates clicks
 * and dims the button to 0.4 alpha.
 */
package com.peldavex.ai.compose.feature.login.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import dimens.dpResource
import resources.R
import typography.spResource

/**
 * 登录按钮：enabledWS 为 true 时显示为带背景的实心按钮，否则显示为纯文字按钮。
 *
 * @param text 按钮文字
 * @param onClick 点击回调
 * @param modifier Compose 修饰符
 * @param enabledWS 是否显示为实心按钮
 * @param enabledBoolean 是否可点击
 */
@Composable
fun LoginButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    enabledWS: Boolean = true,
    enabledBoolean: Boolean,
) {
    // In the filled style, disabling keeps the primary color at 0.4 alpha instead of switching
    // color; the label stays ColorAccent either way.
    if (enabledWS) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(dpResource(R.dimen.dp_48))
                .clip(RoundedCornerShape(dpResource(R.dimen.dp_12)))
                .background(
                    if (enabledBoolean) LoginColors.ColorPrimary else LoginColors.ColorPrimary.copy(alpha = 0.4f),
                    RectangleShape
                )
                .clickable(enabled = enabledBoolean) { onClick() },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                color = LoginColors.ColorAccent,
                fontSize = spResource(R.dimen.sp_15),
                fontWeight = FontWeight.Medium
            )
        }
    } else {
        // The text-only style has no background or clip, so the disabled state shows only through
        // the white label dropping to 0.4 alpha, and it uses a smaller, bold font.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(dpResource(R.dimen.dp_48))
                .clickable(enabled = enabledBoolean) { onClick() },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                color = if (enabledBoolean) Color.White else Color.White.copy(alpha = 0.4f),
                fontSize = spResource(R.dimen.sp_14),
                fontWeight = FontWeight.Bold
            )
        }
    }
}
