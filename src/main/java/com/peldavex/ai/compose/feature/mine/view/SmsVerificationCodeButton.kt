package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.runtime.Composable
import com.peldavex.ai.compose.feature.login.component.SendCodeButton

/** 修改密码页的获取短信验证码按钮：倒计时中显示秒数，空闲时显示“获取验证码”。 */
@Composable
fun SmsVerificationCodeButton(countdown: Int, isEnabled: Boolean, onClick: () -> Unit) =
    SendCodeButton(countdown, enabled = isEnabled, onClick = onClick)
