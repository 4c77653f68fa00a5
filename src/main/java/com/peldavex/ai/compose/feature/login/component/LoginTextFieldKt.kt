/*
 * Builds one login input row: a leading icon, a short divider, and a BasicTextField that takes the
 * remaining width. After it comes either a password show/hide icon or trailing content supplied by
 * the caller. The component holds no state of its own. Text arrives through value and leaves
 * through onValueChange, and visibility arrives through passwordVisible. Tapping the toggle only
 * calls actionDone, so the caller must flip passwordVisible and pass it back in.
 */
package com.peldavex.ai.compose.feature.login.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import dimens.dpResource
import resources.R
import typography.spResource

/**
 * 登录表单文本框：左侧图标 + 分隔线 + 输入框，
 * 右侧为密码显示切换图标或可选的自定义内容。
 */
@Composable
fun LoginTextField(
    value: String,
    onValueChange: (String) -> Unit,
    hint: String,
    iconRes: Int,
    modifier: Modifier,
    height: Dp? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    isPassword: Boolean = false,
    passwordVisible: Boolean = false,
    singleLine: Boolean = true,
    actionDone: () -> Unit = {},
    rightContent: (@Composable () -> Unit)? = null,
) {
    // A null height falls back to 48dp, so callers pass a value only to override it.
    val fieldHeight = height ?: dpResource(R.dimen.dp_48)

    // Padding is applied after background, so the rounded fill covers the padded area and the 14dp
    // inset applies only to the row's contents.
    Row(
        modifier = modifier
            .height(fieldHeight)
            .background(LoginColors.ColorInputBackground, RoundedCornerShape(dpResource(R.dimen.dp_12)))
            .padding(horizontal = dpResource(R.dimen.dp_14)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Unspecified tint keeps the drawable's own colors; the null description marks the icon as
        // decorative.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(dpResource(R.dimen.dp_16)),
            tint = Color.Unspecified
        )
        Spacer(modifier = Modifier.width(dpResource(R.dimen.dp_11)))
        // A 1dp by 16dp vertical rule separating the icon from the input.
        Box(
            modifier = Modifier
                .width(dpResource(R.dimen.dp_1))
                .height(dpResource(R.dimen.dp_16))
                .background(LoginColors.ColorDivider, RectangleShape)
        )
        Spacer(modifier = Modifier.width(dpResource(R.dimen.dp_10)))
        // weight(1f) makes the field take whatever width is left after the fixed-size children,
        // which pushes any trailing icon or content to the row's end.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f),
            textStyle = TextStyle(
                color = LoginColors.ColorOnSurface,
                fontSize = spResource(R.dimen.sp_13)
            ),
            keyboardOptions = keyboardOptions,
            singleLine = singleLine,
            visualTransformation = if (isPassword && !passwordVisible) {
                // The text is masked only when isPassword is true and passwordVisible is false;
                // for non-password fields passwordVisible has no effect.
                PasswordVisualTransformation()
            } else {
                VisualTransformation.None
            },
            cursorBrush = SolidColor(LoginColors.ColorPrimary),
            decorationBox = { innerTextField ->
                Box {
                    // The hint is drawn after innerTextField in the same Box, so it overlays the
                    // empty field and disappears on the first typed character; an empty hint draws
                    // nothing.
                    innerTextField()
                    if (value.isEmpty() && hint.isNotEmpty()) {
                        Text(
                            text = hint,
                            color = LoginColors.ColorHint,
                            fontSize = spResource(R.dimen.sp_13),
                        )
                    }
                }
            }
        )

        // isPassword takes precedence, so rightContent is ignored on password fields.
        if (isPassword) {
            // 密码显示 / 隐藏切换
            Spacer(modifier = Modifier.width(dpResource(R.dimen.dp_10)))
            // Tapping the icon, with no ripple, calls actionDone; the icon shows
            // login_display_icon while the text is visible and login_hide_icon while it is masked.
            Icon(
                painter = painterResource(
                    if (passwordVisible) R.drawable.login_display_icon else R.drawable.login_hide_icon
                ),
                contentDescription = if (passwordVisible) "隐藏密码" else "显示密码",
                modifier = Modifier
                    .size(dpResource(R.dimen.dp_16))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = actionDone
                    ),
                tint = Color.Unspecified
            )
        } else if (rightContent != null) {
            // 右侧可选内容，前面带分隔线
            Box(
                modifier = Modifier
                    .width(dpResource(R.dimen.dp_1))
                    .height(dpResource(R.dimen.dp_28))
                    .background(LoginColors.ColorTrailingDivider, RectangleShape)
            )
            // The trailing block is a 28dp divider plus a 9dp gap, taller than the 16dp leading
            // divider.
            Spacer(modifier = Modifier.width(dpResource(R.dimen.dp_9)))
            // Unweighted children are measured before the weighted field, so rightContent gets its
            // natural width first and the text field shrinks to fit.
            rightContent()
        }
    }
}
