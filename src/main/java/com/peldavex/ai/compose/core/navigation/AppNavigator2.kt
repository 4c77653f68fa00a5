package com.peldavex.ai.compose.core.navigation

import kotlinx.coroutines.flow.Flow
import nav.NavRoute

/**
 * 应用级导航入口的对象形式（调用处写作 AppNavigator2.navigate / AppNavigator2.instance.navigate）：
 * 转到 [AppNavigator] 的伴生对象，同一个宿主。
 */
object AppNavigator2 {
    val instance: AppNavigator2 get() = this

    fun navigate(route: NavRoute) = AppNavigator.navigate(route)

    fun navigateUp() = AppNavigator.navigateUp()

    fun <T> sendResult(key: NavResultKey<T>, result: T) = AppNavigator.sendResult(key, result)

    fun <T> resultEvents(key: NavResultKey<T>): Flow<T> = AppNavigator.resultEvents(key)
}
