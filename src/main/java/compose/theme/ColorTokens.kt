package compose.theme

import androidx.compose.ui.graphics.Color

/** 排行榜列表行与"我的排名"卡片的颜色。 */
object ColorTokens {
    val headerText = Color(0xFF71717A)
    val valueText = Color(0xFFD4D4D8)
    val nameText = Color(0xFFE4E1E7)
    val labelText = Color(0xFF9CA3AF)
    val highlightText = Color(0xFFEFBD8D)
    val cardGradientStart = Color(0xFF2B2219)
    val cardGradientEnd = Color(0xFF1A1A1F)
    val cardBorder = Color(0xFFC99B6D)
}
