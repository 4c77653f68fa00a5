package states

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** 空数据页：提示文字，点击重试。 */
@Composable
fun EmptyStateView(modifier: Modifier = Modifier, message: String = "暂无数据", onRetry: () -> Unit = {}) {
    StateMessage(modifier, message, onRetry)
}

/** 加载失败页：提示文字，点击重试。 */
@Composable
fun ErrorStateView(modifier: Modifier = Modifier, message: String = "加载失败，点击重试", onRetry: () -> Unit = {}) {
    StateMessage(modifier, message, onRetry)
}

@Composable
private fun StateMessage(modifier: Modifier, message: String, onRetry: () -> Unit) {
    Column(
        modifier = modifier.fillMaxSize().clickable(onClick = onRetry),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = message, color = Color(0xFF9CA3AF))
    }
}
