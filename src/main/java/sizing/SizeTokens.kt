package sizing

import android.content.res.Resources
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 按设计稿宽度 375dp 等比缩放：scale = 屏幕最小宽度 / 375。
 */
object SizeTokens {
    val screenScale: Float
        get() = Resources.getSystem().configuration.smallestScreenWidthDp.takeIf { it > 0 }?.let { it / 375f } ?: 1f

    fun scaledDp(value: Number): Dp = (value.toFloat() * screenScale).dp
}
