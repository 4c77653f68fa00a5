package stateview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.state3.LoadStatus
import uistate.ShopUiState

/** 按商城页加载状态显示：加载中显示进度圈，失败显示点击重试，加载完成显示 [content]。 */
@Composable
fun StateLayout(
    uiState: ShopUiState,
    modifier: Modifier = Modifier,
    onRetry: () -> Unit,
    content: @Composable () -> Unit,
) {
    val status = when (uiState) {
        ShopUiState.Loading -> LoadStatus.Idle
        ShopUiState.Success -> LoadStatus.Content
        is ShopUiState.Error -> LoadStatus.Error
    }
    statelayout.StateLayout(status, modifier, onRetry, content)
}
