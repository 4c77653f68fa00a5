package statelayout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.state3.LoadStatus

/**
 * 按加载状态显示列表区域：加载中显示进度圈，空列表与失败显示提示（失败时点击重试），有内容时显示 [content]。
 */
@Composable
fun StateLayout(
    state: LoadStatus,
    modifier: Modifier = Modifier,
    onRetry: () -> Unit,
    content: @Composable () -> Unit,
) {
    if (state == LoadStatus.Content) {
        Box(modifier) { content() }
        return
    }
    Box(modifier, contentAlignment = Alignment.Center) {
        when (state) {
            LoadStatus.Idle -> CircularProgressIndicator(color = Color(0xFFBF996F))
            LoadStatus.Empty -> Text("暂无数据", color = Color(0xFF8C8C96))
            else -> Text("加载失败，点击重试", color = Color(0xFF8C8C96), modifier = Modifier.clickable(onClick = onRetry))
        }
    }
}
