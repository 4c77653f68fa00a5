/*
 * Adapts a Flow of page indexes into DetailAction.SettlePage dispatches, one per emitted index,
 * passed straight to onAction.
 */
package com.peldavex.ai.compose.feature.home.view

import app.home.mvi.DetailAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * 页索引事件收集器
 * 收集页索引变化并调度 SettlePage 动作。
 */
internal class IndexEventCollector(
    private val onAction: (DetailAction) -> Unit
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        onAction(DetailAction.SettlePage(value))
    }
}
