// Stand-in for UltraSwipeRefresh's classic indicators (com.king.ultraswiperefresh; not served): a line of
// text for the pull, refresh and load-more states. Only the members the app calls.
package com.king.ultraswiperefresh.indicator.classic

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.king.ultraswiperefresh.UltraSwipeRefreshState

@Composable
fun ClassicRefreshHeader(state: UltraSwipeRefreshState, modifier: Modifier = Modifier) {
    Text(if (state.isRefreshing) "正在刷新..." else "下拉可以刷新", modifier.padding(12.dp))
}

@Composable
fun ClassicRefreshFooter(state: UltraSwipeRefreshState, modifier: Modifier = Modifier) {
    Text(if (state.isLoading) "正在加载..." else "上拉加载更多", modifier.padding(12.dp))
}
