package com.peldavex.ai.compose.feature.main.view

import androidx.compose.foundation.layout.g2_2
import androidx.compose.runtime.Composable

/**
 * 主页面内容槽：按选中项与顶栏显示状态渲染主内容。
 */
fun mainContentComposable(
    selectedIndex: Int,
    showBar: Boolean,
    topBar: (Int) -> Unit,
    content: (Boolean) -> Unit,
): @Composable (g2_2) -> Unit = {
    MainContentBox(selectedIndex, showBar, topBar, content)
}
