/*
 * Shows a two-tab screen that lists followed users and fans, and each tab has its own view model.
 * FollowListScreen turns each view model's flows into a FollowTabState snapshot through
 * createUiState and starts effect collection for both view models. It also builds callbacks that
 * send tab actions to the right view model through selectViewModel. FollowPager draws a tab header
 * and a HorizontalPager whose pages render FollowTabContent with the state of the matching tab.
 * Inside a tab, a pull-to-refresh list asks for the next page through a trailing item, which
 * exists only while more data remains.
 */
package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight

import com.peldavex.ai.compose.feature.mine.model.FollowType
import com.peldavex.ai.compose.feature.mine.view.component.ComponentItem
import com.peldavex.ai.compose.feature.mine.view.component.FollowUserCard
import com.peldavex.ai.compose.feature.mine.viewModel.FollowFansViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.FollowFollowingViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.FollowListViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.FollowTabState

import app.screen.ToastEffect as FollowEffect
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import res.R
import sizing.fontSizeResource
import statelayout.StateLayout
import app.toast.ToastUtil

/**
 * Collect follow effects (e.g., Toast display).
 */
@Composable
fun CollectFollowEffects(viewModel: FollowListViewModel<*>) {
    // The effect is keyed on Unit, so the collector starts once when this call enters composition
    // and keeps running across recompositions. It is cancelled when the call leaves composition.
    LaunchedEffect(Unit) {
        // Each emitted ShowToast effect produces exactly one toast carrying its message.
        viewModel.effect.collect { effect ->
            when (effect) {
                is FollowEffect.ShowToast -> ToastUtil.show(effect.message)
            }
        }
    }
}

/**
 * Follow list screen.
 */
@Composable
fun FollowListScreen(
    type: Int,
    followingViewModel: FollowFollowingViewModel = koinViewModel(),
    fansViewModel: FollowFansViewModel = koinViewModel()
) {
    // Both tabs' states are collected at this level rather than inside each page, so each page
    // gets a ready snapshot whichever tab is on screen.
    val followingState = createUiState(followingViewModel)
    val fansState = createUiState(fansViewModel)

    // Effects from both view models are collected at the same time, so a toast raised by the tab
    // that is not on screen still appears.
    CollectFollowEffects(followingViewModel)
    CollectFollowEffects(fansViewModel)

    // Navigate back
    val onBackClick: () -> Unit = {
        LiveEventBus.send(MainEvents.PageBackEvent, 0)
    }

    // Handle pull-to-refresh of the given tab
    val onRefresh: (FollowType) -> Unit = { tabType ->
        selectViewModel(tabType, followingViewModel, fansViewModel).refresh()
    }

    // Handle load more of the given tab
    val onLoadMore: (FollowType) -> Unit = { tabType ->
        selectViewModel(tabType, followingViewModel, fansViewModel).loadMore()
    }

    // Handle retry of the given tab
    val onRetry: (FollowType) -> Unit = { tabType ->
        selectViewModel(tabType, followingViewModel, fansViewModel).retry()
    }

    // Handle unfollow
    val onUnfollowClick: (String) -> Unit = { userId ->
        followingViewModel.unfollow(userId)
    }

    // Handle follow back
    val onFollowBackClick: (String) -> Unit = { userId ->
        fansViewModel.followBack(userId)
    }

    // Handle user click (no action)
    val onUserClick: (String) -> Unit = { }

    // type is passed on as the starting page index, and FollowPager clamps it. For example, 5
    // opens page 1 (fans) and -1 opens page 0 (following).
    FollowPager(
        initialPage = type,
        followingState = followingState,
        fansState = fansState,
        onBackClick = onBackClick,
        onRefresh = onRefresh,
        onLoadMore = onLoadMore,
        onRetry = onRetry,
        onUnfollowClick = onUnfollowClick,
        onFollowBackClick = onFollowBackClick,
        onUserClick = onUserClick
    )
}

/**
 * Follow Pager layout (User Follow and Fan List).
 */
@Composable
fun FollowPager(
    initialPage: Int,
    followingState: FollowTabState,
    fansState: FollowTabState,
    onBackClick: () -> Unit,
    onRefresh: (FollowType) -> Unit,
    onLoadMore: (FollowType) -> Unit,
    onRetry: (FollowType) -> Unit,
    onUnfollowClick: (String) -> Unit,
    onFollowBackClick: (String) -> Unit,
    onUserClick: (String) -> Unit
) {
    // The order of this list maps page 0 to FOLLOWING and page 1 to FANS. The initial page, the
    // tab header and the pager content all rely on this order, and remember keeps the same list
    // across recompositions.
    val tabs = remember { listOf(FollowType.FOLLOWING, FollowType.FANS) }
    // rememberPagerState reads initialPage only when the state is first created. A later change to
    // initialPage does not move the pager.
    val pagerState = rememberPagerState(
        initialPage = initialPage.coerceIn(0, tabs.size - 1),
        pageCount = { tabs.size }
    )
    // A composition-bound scope is needed because scrollToPage suspends, while tab clicks arrive
    // outside any coroutine.
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF121212))
    ) {
        // selectedTab follows currentPage, so a swipe also moves the highlight. Tapping a tab
        // jumps there without animation because scrollToPage is used.
        FollowTabRow(
            tabs = tabs,
            selectedTab = pagerState.currentPage,
            onTabSelected = { index ->
                scope.launch { pagerState.scrollToPage(index) }
            },
            onBackClick = onBackClick
        )

        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) { page ->
            val pageType = tabs[page]
            // Each page captures its own pageType in the refresh, load-more and retry lambdas. An
            // action on a page therefore always reaches that page's view model, not the view model
            // of whichever tab is selected.
            FollowTabContent(
                type = pageType,
                tabState = if (pageType == FollowType.FOLLOWING) followingState else fansState,
                onRefresh = { onRefresh(pageType) },
                onLoadMore = { onLoadMore(pageType) },
                onRetry = { onRetry(pageType) },
                onUnfollowClick = onUnfollowClick,
                onFollowBackClick = onFollowBackClick,
                onUserClick = onUserClick
            )
        }
    }
}

/**
 * Follow Tab content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FollowTabContent(
    type: FollowType,
    tabState: FollowTabState,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    onUnfollowClick: (String) -> Unit,
    onFollowBackClick: (String) -> Unit,
    onUserClick: (String) -> Unit
) {
    // The list state lives in this page's composition. If the pager disposes the page, its scroll
    // position starts over when the page is composed again.
    val listState = rememberLazyListState()
    Column(modifier = Modifier.fillMaxSize()) {
        // This when is used as an expression and has no else branch, so it must cover every
        // FollowType value.
        val titlePrefix = when (type) {
            FollowType.FANS -> "我的粉丝"
            FollowType.FOLLOWING -> "我的关注"
        }
        // The number shown is totalCount, not items.size, so it does not depend on how many pages
        // have been loaded.
        Text(
            text = "$titlePrefix（${tabState.totalCount}）",
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.dp_16),
                    vertical = dimensionResource(R.dimen.dp_10)
                ),
            color = Color(0xFF8C8C96),
            fontSize = fontSizeResource(R.dimen.sp_12)
        )

        // Retry for this tab is wired only through StateLayout, while refresh and paging go
        // through the list inside it.
        StateLayout(
            state = tabState.state,
            modifier = Modifier.fillMaxSize(),
            onRetry = onRetry
        ) {
            // isRefreshing comes from the view model's flow, so the indicator stays visible until
            // the view model clears it, not merely until onRefresh returns.
            PullToRefreshBox(
                isRefreshing = tabState.isRefreshing,
                onRefresh = onRefresh
            ) {
                LazyColumn(
                    state = listState,
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Keying rows by id keeps each row's composition tied to its user when rows
                    // are inserted or removed. Ids must be unique within the list, because
                    // LazyColumn throws on duplicate keys.
                    items(tabState.items, key = { it.id }) { item ->
                        val buttonItem = when {
                            // Mutual follow is checked before the tab type, so it wins on both
                            // tabs. For example, a fan the user also follows shows MUTUAL_FOLLOW
                            // on the fans tab, not FOLLOW_BACK.
                            item.isMutualFollow -> ComponentItem.MUTUAL_FOLLOW
                            type == FollowType.FOLLOWING -> ComponentItem.CANCEL_FOLLOW
                            else -> ComponentItem.FOLLOW_BACK
                        }

                        FollowUserCard(
                            item,
                            buttonItem,
                            { onUserClick(item.id) },
                            {
                                // Only FOLLOW_BACK calls followBack, and both CANCEL_FOLLOW and
                                // MUTUAL_FOLLOW call unfollow. A mutual row tapped on the fans tab
                                // therefore reaches the following view model's unfollow.
                                if (buttonItem == ComponentItem.FOLLOW_BACK) onFollowBackClick(item.id)
                                else onUnfollowClick(item.id)
                            }
                        )

                        // A divider is drawn after every row, including the last one.
                        HorizontalDivider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = dimensionResource(R.dimen.dp_8)),
                            thickness = dimensionResource(R.dimen.dp_1),
                            color = Color(0x332A2A32)
                        )
                    }

                    // Request the next page once the end of the list is reached
                    if (tabState.hasMoreData) {
                        // This sentinel row exists only while hasMoreData is true, and LazyColumn
                        // composes it only when it scrolls into view. Reaching the end of the list
                        // is what starts a load.
                        item {
                            // The effect is keyed on the item count. For example, with 20 items
                            // and the sentinel visible, loadMore runs, and if 40 items arrive
                            // while the sentinel is still visible, it runs again. If a load adds
                            // no items and hasMoreData stays true, the key does not change, so no
                            // new request is made until the sentinel leaves and re-enters
                            // composition.
                            LaunchedEffect(tabState.items.size) {
                                onLoadMore()
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Follow Tab Row layout.
 */
@Composable
fun FollowTabRow(
    tabs: List<FollowType>,
    selectedTab: Int,
    onTabSelected: (Int) -> Unit,
    onBackClick: () -> Unit
) {
    // statusBarsPadding comes before height, so the 48dp bar sits below the status bar inset
    // instead of including it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .height(dimensionResource(R.dimen.dp_48))
            .padding(horizontal = dimensionResource(R.dimen.dp_16))
    ) {
        // Back button
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(dimensionResource(R.dimen.dp_36))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onBackClick() }
                ),
            contentAlignment = Alignment.CenterStart
        ) {
            // The 18dp icon sits in a 36dp touch box aligned to the start, which gives a larger
            // tap area. Its click has no ripple because indication is null.
            Icon(
                painter = painterResource(R.drawable.return_icon),
                contentDescription = "返回",
                modifier = Modifier.size(dimensionResource(R.dimen.dp_18)),
                tint = Color.White
            )
        }

        // Tabs with an underline indicator for the selected one
        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_28)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // index is the same as the pager's page index because both come from the same tabs
            // list.
            tabs.forEachIndexed { index, tab ->
                val isSelected = selectedTab == index
                // The whole column, title and indicator together, is the click target, and it has
                // no ripple.
                Column(
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onTabSelected(index) }
                        )
                        .padding(vertical = dimensionResource(R.dimen.dp_4)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = tab.title,
                        color = if (isSelected) Color(0xFFBF996F) else Color(0xFF8C8C96),
                        fontSize = fontSizeResource(R.dimen.sp_16),
                        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_4)))
                    // The indicator is always laid out and only its color changes, so switching
                    // tabs never shifts the title vertically.
                    Box(
                        modifier = Modifier
                            .width(dimensionResource(R.dimen.dp_20))
                            .height(dimensionResource(R.dimen.dp_2))
                            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_1)))
                            .background(if (isSelected) Color(0xFFBF996F) else Color.Transparent)
                    )
                }
            }
        }
    }
}

/**
 * Create follow UI state.
 */
@Composable
fun createUiState(viewModel: FollowListViewModel<*>): FollowTabState {
    // collectAsState with no initial value reads each flow's current value first. A change in any
    // of these six flows recomposes the caller and builds a new FollowTabState.
    val uiState by viewModel.uiStateFlow.collectAsState()
    val items by viewModel.userItemsFlow.collectAsState()
    val totalCount by viewModel.totalCountFlow.collectAsState()
    val isRefreshing by viewModel.refreshingFlow.collectAsState()
    val isLoadingMore by viewModel.loadingMoreFlow.collectAsState()
    val hasMoreData by viewModel.hasMoreFlow.collectAsState()

    // The snapshot is not remembered and is rebuilt on every recomposition, so it always matches
    // the latest collected values.
    return FollowTabState(
        totalCount = totalCount,
        listData = items,
        uiState = uiState,
        isRefreshing = isRefreshing,
        isLoadingMore = isLoadingMore,
        hasMoreData = hasMoreData
    )
}

/**
 * select ViewModel by type.
 */
fun selectViewModel(
    type: FollowType,
    followingViewModel: FollowFollowingViewModel,
    fansViewModel: FollowFansViewModel
): FollowListViewModel<*> {
    // This when over FollowType has no else branch and returns the shared FollowListViewModel base
    // type. Callers can only use what that base exposes, such as refresh, loadMore and retry.
    return when (type) {
        FollowType.FOLLOWING -> followingViewModel
        FollowType.FANS -> fansViewModel
    }
}
