package com.peldavex.ai.compose.core.state

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 应用级界面状态；AppNavHost 把当前值交给路由表，值变化时路由表随之重建。
 */
class AppState {
    private val _state = MutableStateFlow(Snapshot())
    val state: StateFlow<Snapshot> = _state.asStateFlow()

    data class Snapshot(
        val keyboardVisible: Boolean = false,
    )
}
