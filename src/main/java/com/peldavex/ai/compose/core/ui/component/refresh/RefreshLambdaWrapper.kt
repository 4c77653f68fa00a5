/*
 * Shows the library's classic refresh header while state holds true, and shows the caller's
 * content otherwise. Because state.value is read during composition, this slot recomposes whenever
 * the flag changes.
 */
package com.peldavex.ai.compose.core.ui.component.refresh

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.king.ultraswiperefresh.UltraSwipeRefreshState
import com.king.ultraswiperefresh.indicator.classic.ClassicRefreshHeader

/**
 * 刷新组件包装器
 *
 * @param refreshState 刷新状态
 * @param content 内容
 * @param state 状态
 */
@Composable
internal fun RefreshLambdaWrapper(
    refreshState: UltraSwipeRefreshState,
    content: @Composable () -> Unit,
    state: MutableState<Boolean>
) {
    if (state.value) {
        ClassicRefreshHeader(refreshState)
    } else {
        content()
    }
}
