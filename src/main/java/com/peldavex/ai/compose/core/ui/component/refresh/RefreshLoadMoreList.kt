package com.peldavex.ai.compose.core.ui.component.refresh

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Pull-to-refresh list of [items] that asks for the next page ([onLoadMore]) once its last rows are
 * shown while [hasMore] and not [loadingMore]; a footer says whether more is loading or all is shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RefreshLoadMoreList(
    modifier: Modifier = Modifier,
    items: List<*>,
    refreshing: Boolean,
    loadingMore: Boolean,
    hasMore: Boolean,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    contentPadding: PaddingValues = PaddingValues(),
    content: LazyListScope.() -> Unit,
) {
    val listState = rememberLazyListState()
    val nearEnd by remember {
        derivedStateOf {
            val info = listState.layoutInfo
            info.totalItemsCount > 0 && (info.visibleItemsInfo.lastOrNull()?.index ?: 0) >= info.totalItemsCount - 2
        }
    }
    LaunchedEffect(nearEnd, hasMore, loadingMore) {
        if (nearEnd && hasMore && !loadingMore) onLoadMore()
    }
    PullToRefreshBox(isRefreshing = refreshing, onRefresh = onRefresh, modifier = modifier) {
        LazyColumn(state = listState, contentPadding = contentPadding) {
            content()
            if (items.isNotEmpty()) {
                item {
                    Text(
                        if (loadingMore) "加载中…" else if (hasMore) "" else "没有更多了",
                        modifier = Modifier.fillMaxWidth().padding(8.dp),
                        color = Color(0xFF72777F), fontSize = 11.sp, textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
