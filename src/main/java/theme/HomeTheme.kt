package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import sizing.SizeTokens

/** 首页用到的颜色。 */
object AppColors {
    /** 首页介绍文字（深色视频底上的浅灰）。 */
    val introText = Color(0xFFD1D5DB)
}

/** 次要文字颜色（作者名等）。 */
val TextSecondary = Color(0xFF9CA3AF)

/** 设计稿的 1 个单位在本机屏幕上的 dp（按屏幕宽度缩放，同 SizeTokens.scaledDp(1)）。 */
@Composable
fun designUnit(): Dp = SizeTokens.scaledDp(1)
