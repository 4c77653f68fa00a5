package navigation

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import sizing.SizeTokens

/** 主页底部导航栏占的高度：内容高 81 × screenScale（同 BottomNavigationBar）加系统导航栏。 */
@Composable
fun mainBottomBarHeight(): Dp =
    (81f * SizeTokens.screenScale).dp + WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
