package com.peldavex.ai.compose.feature.main.model

import androidx.annotation.DrawableRes
import resources.R

/**
 * 底部导航的顶级页面；ordinal 即 tab 下标。
 */
enum class TopLevelDestination(
    @DrawableRes val iconResId: Int,
    @DrawableRes val selectedIconResId: Int,
    val titleText: String,
) {
    HOME(R.drawable.ic_tab_home, R.drawable.ic_tab_home_selected, "首页"),
    SQUARE(R.drawable.ic_tab_square, R.drawable.ic_tab_square_selected, "广场"),
    CASE(R.drawable.ic_tab_case, R.drawable.ic_tab_case_selected, "案件"),
    MALL(R.drawable.ic_tab_mall, R.drawable.ic_tab_mall_selected, "商城"),
    MINE(R.drawable.ic_tab_mine, R.drawable.ic_tab_mine_selected, "我的"),
}
