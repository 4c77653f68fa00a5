package theme

import androidx.compose.ui.graphics.Color

/** 深色页面的通用颜色：卡片背景、标题、次要文字、强调（金色）描边。 */
object ColorTokens {
    val backgroundColor = Color(0xFF1E1E1E)
    val titleColor = Color(0xFFFFFFFF)
    val secondaryColor = Color(0xFFB3B1AD)
    val editBorder = Color(0xFFC59A6F)
}
