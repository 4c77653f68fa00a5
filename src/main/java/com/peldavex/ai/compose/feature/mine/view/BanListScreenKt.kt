/*
 * Shows the paged ban list screen: BanListRoute collects the view model's load status, list,
 * refresh, load-more and has-more flows as Compose state, starts the first load and the effect
 * collector, then hands plain values and callbacks to BanListContent. BanListContent holds no view
 * model and only lays out the top bar over a ListScreen whose slot is the refreshable list, so it
 * can be reused with any data. Refresh, paging and retry go straight to view model methods, while
 * an item click is wrapped as a BanListIntent and sent through accept.
 */
package com.peldavex.ai.compose.feature.mine.view

import com.peldavex.ai.compose.core.navigation.AppNavigator
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import app.resources.DimenIds
import app.resources.DrawableIds
import app.state3.LoadStatus
import dimens.dpResource
import typography.spResource
import com.peldavex.ai.compose.feature.mine.viewModel.BanListViewModel
import org.koin.androidx.compose.koinViewModel
import swiperefresh.ListScreen

@Composable
fun BanListRoute(
    viewModel: BanListViewModel = koinViewModel(),
) {
    // Each flow is collected on its own, so a change in any one of them recomposes this route and
    // passes the new value down.
    val banListState by viewModel.uiState.collectAsState()
    val banList by viewModel.banList.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    val isLoadingMore by viewModel.isLoadingMore.collectAsState()
    val hasMoreData by viewModel.hasMoreData.collectAsState()

    // Keyed on Unit, the first load runs once each time the route enters composition, not again on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadBanList()
    }
    // 解除拉黑失败的提示
    LaunchedEffect(viewModel) { collectBanListEffects(viewModel) }

    BanListContent(
        uiState = banListState,
        listData = banList,
        isRefreshing = isRefreshing,
        isLoadingMore = isLoadingMore,
        hasMoreData = hasMoreData,
        onBackClick = { AppNavigator.navigateUp() },
        onRefresh = viewModel::refresh,
        onLoadMore = viewModel::loadMore,
        onRetry = viewModel::retry,
        onItemClick = { id -> viewModel.accept(BanListIntent(action = BanListAction.OnItemClick(id))) },
        onItemLongClick = {},
    )
}

@Composable
fun BanListContent(
    uiState: LoadStatus,
    listData: List<*>,
    isRefreshing: Boolean,
    isLoadingMore: Boolean,
    hasMoreData: Boolean,
    onBackClick: () -> Unit,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    onItemClick: (String) -> Unit,
    onItemLongClick: (String) -> Unit,
) {
    // Remembered here, outside the ListScreen slot, so the scroll position is kept even if
    // ListScreen stops showing the list for a while and shows it again.
    val listState = rememberLazyListState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF121212)),
    ) {
        // 标题栏：返回按钮 + 黑名单
        BanListTopBar(onBackClick = onBackClick)

        // 列表区域
        ListScreen(
            uiState = uiState,
            modifier = Modifier.fillMaxSize(),
            onRetry = onRetry,
        ) {
            // The list is passed as List<*>, so no item type is checked at this level.
            RefreshableListContent(
                data = listData,
                listState = listState,
                isRefreshing = isRefreshing,
                isLoadingMore = isLoadingMore,
                hasMoreData = hasMoreData,
                onRefresh = onRefresh,
                onLoadMore = onLoadMore,
                onItemClick = onItemClick,
                onItemLongClick = onItemLongClick,
            )
        }
    }
}

@Composable
fun BanListTopBar(
    onBackClick: () -> Unit,
) {
    // statusBarsPadding comes before height, so the 48dp row sits below the inset and the bar
    // grows by it: with a 24dp status bar the bar is 72dp tall.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .height(dpResource(DimenIds.dp_48))
            .padding(horizontal = dpResource(DimenIds.dp_16)),
    ) {
        // 返回按钮
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(dpResource(DimenIds.dp_36))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { onBackClick() },
            contentAlignment = Alignment.CenterStart,
        ) {
            // The tap target is the 36dp box around this 18dp icon, and the tap shows no ripple
            // because indication is null.
            Icon(
                painter = painterResource(DrawableIds.return_icon),
                contentDescription = "返回",
                modifier = Modifier.size(dpResource(DimenIds.dp_18)),
                tint = Color.White,
            )
        }

        // Aligned to the centre of the whole bar, not placed beside the back button, so the title
        // stays centred whatever the button's size.
        Text(
            text = "黑名单",
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            fontSize = spResource(DimenIds.sp_16),
            fontWeight = FontWeight.SemiBold,
        )
    }
}
