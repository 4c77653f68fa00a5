package com.peldavex.ai.compose.core.base.viewmodel

import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.navigation.NavResultKey
import com.peldavex.ai.compose.core.navigation.NavigationResult

/**
 * 监听上一次页面返回的刷新状态
 *
 * ## 功能说明
 * 监听 NavigationResult<Boolean>，
 * 当收到 value = true 时，调用 viewModel.startCollecting()
 *
 * @param key 导航结果键
 * @param viewModel 目标 ViewModel，用于触发数据刷新
 */
suspend fun <T> observeRefreshState(
    key: NavResultKey<NavigationResult<Boolean>>,
    viewModel: UiStateViewModel<Any, Any, Any, T>
) {
    // collect suspends until the result stream completes or the calling coroutine is cancelled.
    // Refreshes only happen while it runs.
    AppNavigator.resultEvents(key).collect(RefreshStateCollector(viewModel))
}
