package stateview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.state3.LoadStatus

/**
 * 按加载状态显示页面：有内容时显示 [content]；空列表显示“暂无内容”；失败显示可点击重试的提示；
 * 加载中（Idle）显示“加载中…”。
 */
@Composable
fun StateContent(
    state: LoadStatus,
    onRetry: () -> Unit,
    content: @Composable () -> Unit,
) {
    when (state) {
        LoadStatus.Content -> content()
        LoadStatus.Empty -> StateText("暂无内容", null)
        LoadStatus.Error -> StateText("加载失败，点击重试", onRetry)
        LoadStatus.Idle -> StateText("加载中…", null)
    }
}

@Composable
private fun StateText(text: String, onClick: (() -> Unit)?) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = text, color = Color(0xFF9CA3AF))
    }
}
