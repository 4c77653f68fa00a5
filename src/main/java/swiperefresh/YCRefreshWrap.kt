package swiperefresh

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.state3.LoadStatus
import statelayout.StateLayout

/**
 * 按加载状态显示列表：加载中、空、失败（点击重试）时显示提示，有内容时显示可下拉刷新的 [refreshContent]；
 * 下拉与重试都调用 [onFreshLayout]。
 */
@Composable
fun YCRefreshWrap(
    state: LoadStatus,
    modifier: Modifier = Modifier,
    onFreshLayout: () -> Unit,
    refreshContent: @Composable () -> Unit,
) {
    StateLayout(state, modifier, onFreshLayout) {
        RefreshableList(onRetry = onFreshLayout, content = refreshContent)
    }
}
