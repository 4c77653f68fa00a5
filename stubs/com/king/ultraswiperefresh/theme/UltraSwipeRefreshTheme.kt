// Stand-in for UltraSwipeRefresh's global theme (com.king.ultraswiperefresh; not served): the config
// the app sets once at start-up. Only the members the app calls.
package com.king.ultraswiperefresh.theme

import com.king.ultraswiperefresh.NestedScrollMode

data class UltraSwipeRefreshConfig(
    val headerScrollMode: NestedScrollMode = NestedScrollMode.Translate,
    val footerScrollMode: NestedScrollMode = NestedScrollMode.Translate,
)

object UltraSwipeRefreshTheme {
    var config: UltraSwipeRefreshConfig = UltraSwipeRefreshConfig()
}
