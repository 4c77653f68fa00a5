package adaptive

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import scaling.adaptiveDp
import scaling.adaptiveSp

/** 按屏幕宽度缩放的 dp，如 8.adp。 */
val Number.adp: Dp get() = adaptiveDp(this)

/** 按屏幕宽度缩放的 sp，如 16.asp。 */
val Number.asp: TextUnit get() = adaptiveSp(this)
