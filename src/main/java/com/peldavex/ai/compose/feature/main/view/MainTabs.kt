package com.peldavex.ai.compose.feature.main.view

import androidx.compose.foundation.layout.Box
import com.peldavex.ai.compose.feature.case_.view.CaseRoute
import com.peldavex.ai.compose.feature.home.view.HomeRoute
import com.peldavex.ai.compose.feature.shop.view.ShopRoute
import com.peldavex.ai.compose.feature.square.view.SquareRoute
import com.peldavex.ai.compose.feature.mine.view.MineStateContainer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.navigation.BottomNavigationBar
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.feature.main.model.TopLevelDestination
import com.peldavex.ai.compose.feature.teen.view.TeenModeScreen
import he.MineRoute
import teen.PasswordKeyItem
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * 底部导航栏；[isCaseTabSelected] 为 false 时不显示。青少年模式下点「我的」打开单独的我的页面。
 */
@Composable
internal fun MainBottomBar(
    currentTabIndex: Int,
    onTabSelected: (Int) -> Unit,
    teenModeLimitEnabled: Boolean,
    isCaseTabSelected: Boolean,
) {
    if (!isCaseTabSelected) return
    val onSelect = remember(teenModeLimitEnabled, onTabSelected) {
        { index: Int ->
            if (teenModeLimitEnabled && index == TopLevelDestination.MINE.ordinal) {
                AppNavigator.navigate(MineRoute)
            } else {
                onTabSelected(index)
            }
        }
    }
    BottomNavigationBar(
        destinations = TopLevelDestination.entries,
        onNavigateToDestination = onSelect,
        selectedIndex = currentTabIndex,
    )
}

/**
 * 按 tab 下标显示页面；青少年模式下除首页外都显示青少年模式页。
 */
@Composable
internal fun TabContentSwitcher(
    currentTabIndex: Int,
    onTabSelected: (Int) -> Unit,
    teenModeLimitEnabled: Boolean,
    onRetry: () -> Unit,
    onCaseTabSelectedChange: (Boolean) -> Unit,
) {
    if (currentTabIndex != TopLevelDestination.HOME.ordinal && teenModeLimitEnabled) {
        TeenModeScreen(onCloseTeenModeClick = { AppNavigator.navigate(PasswordKeyItem(true)) })
        return
    }
    when (currentTabIndex) {
        // 各 tab 的页面（HomeRoute、SquareRoute、CaseRoute、ShopRoute、MineStateContainer）接入后在此显示
        TopLevelDestination.HOME.ordinal -> HomeRoute(onDetailVisible = {})
        TopLevelDestination.SQUARE.ordinal -> SquareRoute()
        TopLevelDestination.CASE.ordinal -> CaseRoute(koinViewModel(), koinInject(), koinInject())
        TopLevelDestination.MALL.ordinal -> ShopRoute()
        TopLevelDestination.MINE.ordinal -> MineStateContainer(onPageRetry = { onTabSelected(TopLevelDestination.MALL.ordinal) })
        else -> Box(Modifier.fillMaxSize())
    }
}
