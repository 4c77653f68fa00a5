package com.peldavex.ai.compose.feature.login.component

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * 登录、注册、找回密码页的颜色。The values of LoginColors.java (which holds them as raw longs for
 * compiled callers and stays out of the build), as Compose colors for the Kotlin screens.
 */
object LoginColors {
    val ColorPrimary = Color(0xFF121212)
    val ColorPrimaryVariant = Color(0xFF201F1F)
    val ColorOnPrimary = Color(0x1AFFFFFF)
    val ColorOnSurface = Color(0x73949088)
    val ColorError = Color(0xFFF5F5F4)
    val ColorSurface = Color(0xFF949088)
    val ColorOutline = Color(0xA6949088)
    val ColorHint = Color(0xE5E5E2E1)
    val ColorBackground = Color(0xFFBF996F)
    val ColorDivider = Color(0xFFBA986F)
    val ColorLink = Color(0xFF787878)
    val ColorAccent = Color(0xFF2C2C2C)

    // 输入框底色与右侧分隔线（the translucent tones above）
    val ColorInputBackground = ColorOnPrimary
    val ColorTrailingDivider = ColorOutline

    // 修改密码页的页面底色与按钮底色
    val currentPageBackground = ColorPrimary
    val currentLoginButtonBackground = ColorBackground
}

val LoginBackgroundColor = LoginColors.ColorBackground
val LoginBackgroundBrush = Brush.verticalGradient(listOf(LoginColors.ColorBackground, LoginColors.ColorDivider))
val LoginSloganColor = LoginColors.ColorHint
val LoginTitleColor = LoginColors.ColorError
val LoginAgreementTextColor = LoginColors.ColorHint
val LoginAgreementLinkColor = LoginColors.ColorPrimary
