package theme

import androidx.compose.ui.unit.Dp
import sizing.SizeTokens

/** 按屏幕宽度缩放的 dp。 */
fun scaledDp(value: Int): Dp = SizeTokens.scaledDp(value)
