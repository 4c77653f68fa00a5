package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import sizing.SizeTokens

/** 首页用到的颜色。 */
object AppColors {
    /** 首页介绍文字（深色视频底上的浅灰）。 */
    val introText = Color(0xFFD1D5DB)

    // 商城页（深色底、金色主题）用到的颜色。
    val PayBarBackground = Color(0xFF121212)
    val CardBackground = Color(0xFF1C1C27)
    val GoldText = Color(0xFFE6BE8A)
    val GoldAccent = Color(0xFFD4A373)
    val TabSelected = Color(0xFFEFBD8D)
    val TextPrimary = Color(0xFFE4E1E7)
    val SectionTitle = Color(0xFFE4E1E7)
    val PlanName = Color(0xFFD4D4D8)
    val TextSecondary = Color(0xFF9CA3AF)
    val TextTertiary = Color(0xFF71717A)

    // 文本预设（TextComposables.styledText）的链接、成功、警告、错误色。
    val link = Color(0xFF3B82F6)
    val success = Color(0xFF22C55E)
    val warning = Color(0xFFF59E0B)
    val error = Color(0xFFEF4444)
}

/** 次要文字颜色（作者名等）。 */
val TextSecondary = Color(0xFF9CA3AF)

/** 设计稿的 1 个单位在本机屏幕上的 dp（按屏幕宽度缩放，同 SizeTokens.scaledDp(1)）。 */
@Composable
fun designUnit(): Dp = SizeTokens.scaledDp(1)
