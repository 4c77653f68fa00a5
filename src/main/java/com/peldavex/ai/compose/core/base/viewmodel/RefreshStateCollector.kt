package com.peldavex.ai.compose.core.base.viewmodel

import com.peldavex.ai.compose.core.navigation.NavigationResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 刷新状态收集器
 *
 * ## 功能说明
 * 监听 NavigationResult，当收到 value = true 时调用 viewModel.startCollecting() 重新加载数据。
 *
 * @param T 目标 ViewModel 的数据类型
 * @property viewModel 目标 ViewModel，用于触发数据刷新
 */
class RefreshStateCollector<T>(
    private val viewModel: UiStateViewModel<Any, Any, Any, T>
) : FlowCollector<NavigationResult<Boolean>> {

    override suspend fun emit(value: NavigationResult<Boolean>) {
        // The collected value is the page result itself, whatever the view model's T.
        val result = value as NavigationResult<*>
        // 仅当 value 为 true 时调用 viewModel.startCollecting()
        if (result.value == true) {
            viewModel.startCollecting()
        }
    }
}
