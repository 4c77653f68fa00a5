package com.peldavex.ai.compose.core.ui.component.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.state3.LoadStatus
import com.peldavex.ai.compose.core.ui.component.loading.LoadingIndicator

/**
 * Shows [content] once [state] has content; the loading indicator while the first load runs
 * (Idle), a tap-to-retry text on Error and an empty text on Empty.
 */
@Composable
fun LoadStateContainer(
    state: LoadStatus,
    modifier: Modifier = Modifier,
    onRetry: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    when (state) {
        LoadStatus.Content -> Box(modifier) { content() }
        LoadStatus.Idle -> LoadingIndicator(modifier)
        LoadStatus.Error -> Box(modifier, contentAlignment = Alignment.Center) {
            Text("加载失败，点击重试", color = Color(0xFF9CA3AF), modifier = Modifier.clickable { onRetry() })
        }
        LoadStatus.Empty -> Box(modifier, contentAlignment = Alignment.Center) {
            Text("暂无数据", color = Color(0xFF9CA3AF))
        }
    }
}
