package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.peldavex.ai.compose.feature.mine.model.FollowUserItem

/** 黑名单页的操作。 */
data class BanListIntent(val action: BanListAction)

sealed interface BanListAction {
    /** 点了某个用户行上的「解除拉黑」。 */
    data class OnItemClick(val id: String) : BanListAction
}

/**
 * 下拉刷新、滑到底加载更多的用户列表（黑名单）：每行头像、昵称、作品与粉丝数和「解除拉黑」按钮
 * （调用 [onItemClick]），长按一行调用 [onItemLongClick]。
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun RefreshableListContent(
    data: List<*>,
    listState: LazyListState,
    isRefreshing: Boolean,
    isLoadingMore: Boolean,
    hasMoreData: Boolean,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onItemClick: (String) -> Unit,
    onItemLongClick: (String) -> Unit,
) {
    val nearEnd by remember {
        derivedStateOf {
            val info = listState.layoutInfo
            info.totalItemsCount > 0 && (info.visibleItemsInfo.lastOrNull()?.index ?: 0) >= info.totalItemsCount - 2
        }
    }
    LaunchedEffect(nearEnd, hasMoreData, isLoadingMore) {
        if (nearEnd && hasMoreData && !isLoadingMore) onLoadMore()
    }
    PullToRefreshBox(isRefreshing = isRefreshing, onRefresh = onRefresh, modifier = Modifier.fillMaxSize()) {
        LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
            items(data.filterIsInstance<FollowUserItem>(), key = { it.id }) { user ->
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .combinedClickable(onClick = {}, onLongClick = { onItemLongClick(user.id) })
                        .padding(horizontal = 16.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AsyncImage(model = user.avatarUrl, contentDescription = null, modifier = Modifier.size(44.dp).clip(CircleShape).background(Color(0xFF2A2A2A)))
                    Spacer(Modifier.width(12.dp))
                    Column(Modifier.weight(1f)) {
                        Text(user.nickname, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                        Text("作品 ${user.worksCount} · 粉丝 ${user.fansCount}", color = Color(0xFF8A8A8A), fontSize = 12.sp)
                    }
                    Text(
                        "解除拉黑",
                        modifier = Modifier.clip(RoundedCornerShape(14.dp)).background(Color(0xFF2A2A2A))
                            .clickable { onItemClick(user.id) }.padding(horizontal = 12.dp, vertical = 5.dp),
                        color = Color(0xFFE5E5E5), fontSize = 12.sp
                    )
                }
            }
            if (isLoadingMore) {
                item { Text("加载中…", modifier = Modifier.fillMaxWidth().padding(12.dp), color = Color(0xFF8A8A8A), fontSize = 12.sp) }
            }
        }
    }
}
