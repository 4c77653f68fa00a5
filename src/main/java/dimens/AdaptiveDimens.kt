package dimens

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** 按屏宽缩放的尺寸：unit() 是 375dp 宽设计稿上的 1dp。 */
object AdaptiveDimens {
    @Composable
    fun unit(): Dp = (LocalConfiguration.current.screenWidthDp / 375f).dp
}
