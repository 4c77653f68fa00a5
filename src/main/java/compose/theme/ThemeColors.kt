package compose.theme

import androidx.compose.ui.graphics.Color

/** 排行榜标题栏与榜单切换栏的文字颜色。 */
object ThemeColors {
    val Accent = Color(0xFFEFBD8D)
    val TextPrimary = Color(0xFFF5F5F4)
    val TextSecondary = Color(0xFF9CA3AF)
}
