package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import sizing.SizeTokens

/** Fixed sizes the mine page reads: the invite card's gift picture and the bottom tab bar's height. */
object Dimens {
    val inviteGiftWidth: Dp = 62.dp
    val inviteGiftHeight: Dp = 62.dp

    /** Same height as the bottom tab bar (app.navigation.BottomNavigationBar: 81 × screenScale). */
    val bottomBarHeight: Dp get() = (81f * SizeTokens.screenScale).dp
}
