package stateui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.state3.LoadStatus
import app.state3.Resource
import com.peldavex.ai.compose.core.ui.component.loading.LoadingIndicator
import stateview.StateContent
import xc.ErrorContent

/**
 * 按一次请求的结果显示页面：加载中显示加载圈，失败显示可重试的错误页，成功显示 [content]。
 */
@Composable
fun StateUI(
    uiState: Resource<*>,
    modifier: Modifier = Modifier,
    onRetry: () -> Unit,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier) {
        when (uiState) {
            is Resource.Success -> content()
            is Resource.Error -> ErrorContent(onRetry = onRetry)
            Resource.Loading -> LoadingIndicator()
        }
    }
}

/**
 * 按列表的加载状态显示页面；加载中与出错时可换成调用方给的内容（出错内容拿到出错提示，点按重试）。
 */
@Composable
fun StateUI(
    uiState: LoadStatus,
    modifier: Modifier = Modifier,
    onRetry: () -> Unit,
    loadingContent: @Composable () -> Unit,
    errorContent: @Composable (String?) -> Unit,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier) {
        when (uiState) {
            LoadStatus.Idle -> loadingContent()
            LoadStatus.Error -> Box(Modifier.clickable(onClick = onRetry)) { errorContent(null) }
            else -> StateContent(state = uiState, onRetry = onRetry, content = content)
        }
    }
}
