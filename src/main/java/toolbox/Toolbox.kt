package toolbox

import androidx.compose.ui.unit.Dp
import sizing.SizeTokens

/** 主界面公共尺寸。 */
object Toolbox {
    /** 主界面底部导航栏的高度（设计稿 81，与 BottomNavigationBar 相同）。 */
    val bottomHeight: Dp get() = SizeTokens.scaledDp(81)
}
