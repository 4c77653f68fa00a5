package palette

import androidx.compose.ui.graphics.Color

/** 排行榜前三名领奖台的颜色（金、银、铜）。 */
object ThemeColors {
    val firstGradientStart = Color(0xFFFFE3A6)
    val firstGradientEnd = Color(0xFFC9913D)
    val secondGradientStart = Color(0xFFE8EEF5)
    val secondGradientEnd = Color(0xFF8D9AAB)
    val thirdGradientStart = Color(0xFFF2C7A5)
    val thirdGradientEnd = Color(0xFF9C5E3A)
    val firstAvatarBackground = Color(0xFF3A2E1C)
    val secondAvatarBackground = Color(0xFF2A2E35)
    val thirdAvatarBackground = Color(0xFF33251D)
    val firstRankText = Color(0xFFEFBD8D)
    val secondRankText = Color(0xFFC7D0DB)
    val thirdRankText = Color(0xFFD49A6A)
    val nameText = Color(0xFFE4E1E7)
    val levelTagText = Color(0xFF9CA3AF)
    val statLabelText = Color(0xFF9CA3AF)
}
