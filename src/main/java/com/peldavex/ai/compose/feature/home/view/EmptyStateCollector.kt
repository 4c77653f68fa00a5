/*
 * Flow collector that reacts to PlayState values with a user-facing toast.
 */
package com.peldavex.ai.compose.feature.home.view

import app.home.mvi.PlayState
import app.toast.ToastUtil
import kotlinx.coroutines.flow.FlowCollector

/**
 * 空状态收集器（内部对象）
 * 收集处理：当播放状态为成功时弹出 toast 提示「该案件暂无背景音乐」。
 */
internal object EmptyStateCollector : FlowCollector<PlayState> {
    override suspend fun emit(value: PlayState) {
        // Any PlayState other than PlayStateSuccess is ignored without effect.
        when (value) {
            is PlayState.PlayStateSuccess -> {
                ToastUtil.show("该案件暂无背景音乐")
            }
        }
    }
}
