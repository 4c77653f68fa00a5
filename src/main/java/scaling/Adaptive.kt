package scaling

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import sizing.SizeTokens

/** 按屏幕宽度缩放的 dp。 */
fun adaptiveDp(value: Number): Dp = SizeTokens.scaledDp(value)

/** 按屏幕宽度缩放的 sp。 */
fun adaptiveSp(value: Number): TextUnit = (value.toFloat() * SizeTokens.screenScale).sp

/** 按屏幕宽度缩放的高度（dp）。 */
fun height(value: Number): Dp = SizeTokens.scaledDp(value)
