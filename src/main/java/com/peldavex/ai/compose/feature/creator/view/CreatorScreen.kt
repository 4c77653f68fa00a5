/*
 * Renders a creator's profile page: a header with avatar, name, follow button, counts and bio,
 * then a two-column staggered grid of that creator's cases. It supports pull to refresh, paging
 * near the bottom, a fixed top bar whose background fades in on scroll, and a block confirmation
 * dialog. CreatorRoute collects the view model's state flows and hands plain values and callbacks
 * to CreatorContent, which holds only the scroll fraction and the dialog flag. Content is gated
 * twice: the outer StateUI waits on the info state, and the inner one waits on the list state.
 */
package com.peldavex.ai.compose.feature.creator.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import com.peldavex.ai.compose.R
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.ui.component.common.RankCard
import com.peldavex.ai.compose.core.ui.component.common.RankCardData
import com.peldavex.ai.compose.core.ui.component.common.RankStatData
import com.peldavex.ai.compose.feature.creator.model.CreatorInfo
import com.peldavex.ai.compose.feature.creator.viewModel.CreatorViewModel
import com.peldavex.ai.compose.feature.rank.model.RankLevels
import typography.spResource
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import app.state3.Resource
import state.UiStateList
import stateui.StateUI

// ═══════════════════════════════════════
// 1. 路由入口
// ═══════════════════════════════════════

@Composable
fun CreatorRoute(
    userId: String,
    viewModel: CreatorViewModel = koinViewModel(key = "creator_$userId") { parametersOf(userId) }
) {
    // Each collectAsState turns a view model StateFlow into Compose state, so any emission
    // recomposes this route and passes fresh values down; CreatorContent never reads the view
    // model directly.
    val info by viewModel.currentCreatorInfo.collectAsState()
    val listData by viewModel.listData.collectAsState()
    // Only the infoState part of the screen state is used here; the list has its own listUiState
    // below.
    val uiState by viewModel.state.collectAsState()
    val listUiState by viewModel.listUiState.collectAsState()
    val hasMore by viewModel.hasMoreFlow.collectAsState()
    val loadingMore by viewModel.loadingMoreFlow.collectAsState()
    val refreshing by viewModel.refreshingFlow.collectAsState()

    // Keyed on Unit, so it runs once per entry into composition, not on recomposition: the list
    // refresh starts first, then the info load intent is sent.
    LaunchedEffect(Unit) {
        viewModel.refresh()
        viewModel.processIntent(CreatorIntent.LoadInfo)
    }
    // 提示与拉黑后返回
    LaunchedEffect(viewModel) { collectCreatorEffects(viewModel) }

    // Every callback is a reference to a view model method or to AppNavigator.goBack, which keeps
    // CreatorContent previewable with plain lambdas.
    CreatorContent(
        creatorInfo = info,
        infoUiState = uiState.infoState,
        listUiState = listUiState,
        listData = listData,
        hasMore = hasMore,
        loadingMore = loadingMore,
        isRefreshing = refreshing,
        onIntent = viewModel::processIntent,
        onRefresh = viewModel::refresh,
        onLoadMore = viewModel::loadMore,
        onRetry = viewModel::retry,
        onBack = AppNavigator::goBack
    )
}

// ═══════════════════════════════════════
// 2. 页面内容
// ═══════════════════════════════════════

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreatorContent(
    creatorInfo: CreatorInfo,
    infoUiState: Resource<Unit>,
    listUiState: UiStateList,
    listData: List<CaseInfo>,
    hasMore: Boolean,
    loadingMore: Boolean,
    isRefreshing: Boolean,
    onIntent: (CreatorIntent) -> Unit,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    onBack: () -> Unit
) {
    // The status bar inset in dp; it is re-read on recomposition, so insets that arrive late still
    // adjust the header sizes.
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val titleBarHeight = dimensionResource(R.dimen.dp_44)
    // 状态栏 + 顶部栏 + 标题行
    val headerH = statusBarHeight + titleBarHeight + dimensionResource(R.dimen.dp_44)
    // Shared between the scroll effect inside the loaded content, which writes it, and the TopBar
    // background, which reads it. It starts at 1, meaning the list is at its top and the bar is
    // transparent. It stays at its last value while the info StateUI shows loading or error.
    val scrollFraction = remember { mutableFloatStateOf(1f) }
    // Inverts and clamps the fraction. With headerPx 300 and an offset of 150, the fraction is 0.5
    // and alpha is 0.5. An offset of 450 gives a fraction of -0.5, which clamps alpha to 1.
    val alpha = (1f - scrollFraction.floatValue).coerceIn(0f, 1f)

    // Controls the dialog above. Only onDismiss sets it back to false; confirming sends the Block
    // intent and leaves the flag unchanged.
    var showBlockDialog by remember { mutableStateOf(false) }

    // 对话框控制
    if (showBlockDialog) {
        // Composed before the Box, but Dialog opens its own window, so it appears above the screen
        // whatever its position in the tree.
        ClearBlockDialog(
            onDismiss = { showBlockDialog = false },
            onConfirm = { onIntent(CreatorIntent.Block) }
        )
    }

    // Layering: the list fills the Box and the TopBar is drawn over it with zIndex 10. List
    // content therefore reserves top space through spacers and padding instead of being placed
    // below the bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF121212))
    ) {
        // 列表区域
        StateUI(
            uiState = infoUiState,
            modifier = Modifier.fillMaxSize(),
            onRetry = { onIntent(CreatorIntent.LoadInfo) }
        ) {
            // 加载成功才创建 LazyListState
            val listState = rememberLazyListState()

            // Scroll progress across the header height drives the top bar background.
            val headerPx = with(LocalDensity.current) { headerH.toPx() }
            // Keyed on listState and headerPx, so a change in density or in the status bar inset
            // restarts the collector with the new header height in pixels.
            LaunchedEffect(listState, headerPx) {
                snapshotFlow {
                    // snapshotFlow re-runs this block whenever the index or offset it reads
                    // changes. Past the first item the fraction is pinned at 0, so the bar is
                    // fully opaque. Inside the first item it falls linearly with the scroll
                    // offset.
                    if (listState.firstVisibleItemIndex > 0) 0f
                    else 1f - listState.firstVisibleItemScrollOffset / headerPx
                }.collect { scrollFraction.floatValue = it }
            }

            // 触底加载触发器
            val shouldLoadMore by remember {
                // derivedStateOf makes readers recompose only when the boolean flips, not on every
                // scroll frame. With no visible items yet, it reports false.
                derivedStateOf {
                    val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                        ?: return@derivedStateOf false
                    val total = listState.layoutInfo.totalItemsCount
                    // Fires within the last five items. With 20 items, a last visible index of 15
                    // gives true (15 >= 15) and 14 gives false. The total > 0 check keeps an empty
                    // list from triggering.
                    total > 0 && lastVisible.index >= total - 5
                }
            }

            // Keyed on all four inputs, so it re-checks whenever a load or refresh finishes. If
            // the user is still near the bottom when a page arrives, the next page is requested at
            // once. The guard stops a request during a refresh or while a page is already loading.
            LaunchedEffect(shouldLoadMore, hasMore, isRefreshing, loadingMore) {
                if (shouldLoadMore && hasMore && !isRefreshing && !loadingMore) {
                    onLoadMore()
                }
            }

            // PullToRefreshBox：只包裹列表
            PullToRefreshBox(
                isRefreshing = isRefreshing,
                onRefresh = onRefresh,
                modifier = Modifier.fillMaxSize()
            ) {
                // The second gate, driven by the list state. The loading and error placeholders
                // are padded by headerH plus extra spacing so they appear below the fixed top bar.
                // The creator header itself lives only in the success content.
                StateUI(
                    uiState = listUiState,
                    modifier = Modifier.fillMaxSize(),
                    onRetry = onRetry,
                    loadingContent = {
                        LoadingType.ListItems(
                            Modifier.padding(top = headerH + Theme.spacing.extraLarge),
                            count = 2
                        )
                    },
                    errorContent = {
                        ErrorType.Common(
                            it,
                            Modifier.padding(top = headerH + Theme.spacing.extraLarge)
                        )
                    }
                ) {
                    // Receives the same listState created above, so the fade and load-more logic
                    // read the grid's real scroll position.
                    ContentType.StaggeredGrid(
                        items = listData,
                        modifier = Modifier.fillMaxSize(),
                        columns = StaggeredGridCells.Fixed(2),
                        hasMore = hasMore,
                        isLoadingMore = loadingMore,
                        isRefreshing = isRefreshing,
                        onLoadMore = onLoadMore,
                        state = listState, // ✅ 传入已创建的 state
                        topContent = {
                            Column {
                                // Below the fixed top bar (status bar + title row), as the compiled header content.
                                Spacer(Modifier.height(statusBarHeight + titleBarHeight + dimensionResource(R.dimen.dp_12)))
                                // 1. 头部信息
                                CreatorHeader(
                                    creatorInfo = creatorInfo,
                                    isVip = false,
                                    onFollowClick = {
                                        if (creatorInfo.isFollowed) {
                                            // The intent depends on the current isFollowed value.
                                            // The button label only changes once the view model
                                            // publishes updated info.
                                            onIntent(CreatorIntent.Unfollow)
                                        } else {
                                            onIntent(CreatorIntent.Follow)
                                        }
                                    },
                                )

                                // Below the divider, the work count header parses the string
                                // caseCount: a non-numeric value such as "" or "1.2k" shows as 0.
                                HorizontalMediumDivider(thickness = 1.dp, color = Color.White)

                                // 2. TA的创建 标题 + 统计数字
                                WorkCountHeader(count = creatorInfo.caseCount.toIntOrNull() ?: 0)

                                // Separates the header block from the first grid cards.
                                Spacer(Modifier.height(Theme.spacing.mediumSmall))
                            }
                        },
                        item = {
                            CreatorContentCard(
                                modifier = Modifier.width(Theme.size.creatorContent),
                                item = it,
                                onClick = {},
                            )
                        }
                    )
                }
            }
        }

        // 按钮始终固定在顶部
        TopBar(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(10f)
                .background(Color(0xFF121212).copy(alpha = alpha)),
            onBack = onBack,
            onBlock = { showBlockDialog = true }
        )
    }
}

// ═══════════════════════════════════════
// 3. 头部区域
// ═══════════════════════════════════════

// 段位卡片：等级名称为空时按等级取默认名称
@Composable
fun CreatorRankCard(creatorInfo: CreatorInfo) {
    // ifBlank also covers whitespace-only names. A level name of "  " falls back to
    // RankLevels.getLevelName for the numeric level.
    val levelName = creatorInfo.levelName.ifBlank {
        RankLevels.getLevelName(creatorInfo.level)
    }
    // Rates arrive as strings with a percent sign, which is stripped because the unit is passed
    // separately. For example, "62.5%" becomes "62.5" with unit "%". removeSuffix leaves a value
    // without the sign unchanged.
    RankCard(
        RankCardData(
            creatorInfo.points,
            creatorInfo.level,
            levelName,
            listOf(
                RankStatData(creatorInfo.totalCount, "场", "总场次"),
                RankStatData(creatorInfo.solvedCount, "场", "成功破案"),
                RankStatData(creatorInfo.failRate.removeSuffix("%"), "%", "破案失败"),
                RankStatData(creatorInfo.successRate.removeSuffix("%"), "%", "成功率")
            )
        ),
        Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.dp_16))
    )
}

/**
 * Lays out the avatar column and the info column side by side, then the bio across the full width
 * below them.
 */
@Composable
fun CreatorHeader(
    creatorInfo: CreatorInfo,
    isVip: Boolean,
    onFollowClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.dp_16))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A Box, so the badge can be aligned over the bottom centre of the 68dp circular
            // avatar.
            Box {
                // 头像
                AsyncImage(
                    model = creatorInfo.avatarUrl,
                    contentDescription = creatorInfo.name,
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.dp_68))
                        .clip(CircleShape),
                    placeholder = painterResource(R.drawable.image_loading_ic),
                    error = painterResource(R.drawable.image_error_ic),
                    contentScale = ContentScale.Crop
                )

                // VIP 标识
                if (creatorInfo.isMember && isVip) {
                    // Shown only when the creator is a member and the caller's isVip is also true;
                    // both conditions must hold.
                    Image(
                        painter = painterResource(R.drawable.vip_identification_img),
                        contentDescription = "会员",
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .size(
                                width = dimensionResource(R.dimen.dp_42),
                                height = dimensionResource(R.dimen.dp_18)
                            )
                    )
                }
            }

            Spacer(Modifier.width(dimensionResource(R.dimen.dp_16)))

            // 信息区
            Column(
                modifier = Modifier.weight(1f)
            ) {

                // ✨ 第二层：名字 + 关注按钮（横向同一行）
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Cut to one line with an ellipsis. It shares the row with the follow button
                    // through SpaceBetween.
                    Text(
                        text = creatorInfo.name,
                        color = Color.White,
                        fontSize = spResource(R.dimen.sp_20),
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    // Modifier order matters here. The clip comes first, so the background and
                    // ripple get rounded corners. The padding comes after clickable, so the padded
                    // area also responds to taps. A followed state uses a dark grey background
                    // with white text; otherwise the background is amber with black text.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_16)))
                            .background(if (creatorInfo.isFollowed) Color(0xFF333333) else Color(0xFFF2BE8C))
                            .clickable { onFollowClick() }
                            .padding(
                                horizontal = dimensionResource(R.dimen.dp_14),
                                vertical = dimensionResource(R.dimen.dp_6)
                            )
                    ) {
                        Text(
                            text = if (creatorInfo.isFollowed) "已关注" else "+ 关注",
                            color = if (creatorInfo.isFollowed) Color.White else Color.Black,
                            fontSize = spResource(R.dimen.sp_12),
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
                Spacer(Modifier.height(dimensionResource(R.dimen.dp_8)))
                // 关注 / 粉丝 / 案件 数字统计
                Row(
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_16)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The counts are strings shown exactly as received, with no parsing or
                    // formatting.
                    StatItem("关注", creatorInfo.followCount)
                    StatItem("粉丝", creatorInfo.fansCount)
                    StatItem("案件", creatorInfo.caseCount)
                }
            }
        }
        // The bio is dimmed to 75% white and limited to two lines.
        Spacer(Modifier.height(dimensionResource(R.dimen.dp_14)))
        // 简介（弱化）
        Text(
            text = creatorInfo.bio,
            color = Color.White.copy(alpha = 0.75f),
            fontSize = spResource(R.dimen.sp_12),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
    }
}

/**
 * A label and value pair: a grey label followed by a bold white value, 4dp apart.
 */
@Composable
fun StatItem(label: String, value: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_4)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = Color.Gray,
            fontSize = spResource(R.dimen.sp_12)
        )
        // 数字
        Text(
            text = value,
            color = Color.White,
            fontSize = spResource(R.dimen.sp_14),
            fontWeight = FontWeight.Bold
        )
    }
}

// ═══════════════════════════════════════
// 4. 创建的 Header
// ═══════════════════════════════════════

@Composable
fun WorkCountHeader(count: Int) {
    // The dp_44 height equals the last term used to compute headerH in CreatorContent, and the
    // dark background matches the screen background.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_44))
            .background(Color(0xFF121212))
            .padding(horizontal = dimensionResource(R.dimen.dp_16)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = "TA的创建",
            color = Color.White,
            fontSize = spResource(R.dimen.sp_16),
            fontWeight = FontWeight.Bold
        )
        // Shows the parsed count, so unparseable case counts read as 0.
        Text(
            text = "共 $count 部作品",
            color = Color.Gray,
            fontSize = spResource(R.dimen.sp_12)
        )
    }
}

// ── TopBar ────────────────────────────────

@Composable
fun TopBar(
    modifier: Modifier, onBack: () -> Unit, onBlock: () -> Unit
) {
    // The caller's modifier carries the fading background, so that colour also extends behind the
    // status bar area.
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // statusBarsPadding on an empty Spacer gives it exactly the status bar height. Together
        // with the 44dp row, this matches the statusBarHeight plus titleBarHeight offset reserved
        // in the list header.
        Spacer(Modifier.statusBarsPadding())
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.dp_44))
                .padding(horizontal = dimensionResource(R.dimen.dp_16)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A 36dp tap target with the 24dp icon aligned to its start edge, so the arrow lines
            // up with the 16dp row padding.
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.dp_36))
                    .clickable { onBack() },
                contentAlignment = Alignment.CenterStart
            ) {
                Icon(
                    painter = painterResource(R.drawable.arrows_left_return_ic),
                    contentDescription = "返回",
                    modifier = Modifier.size(dimensionResource(R.dimen.dp_24)),
                    tint = Color.White
                )
            }
            // Tapping only sets the dialog flag in CreatorContent; the block intent is sent from
            // the dialog's confirm button.
            Text(
                text = "拉黑",
                modifier = Modifier.clickable { onBlock() },
                color = Color.White.copy(alpha = 0.8f),
                fontSize = spResource(R.dimen.sp_14)
            )
        }
    }
}

// ── 拉黑确认对话框 ────

@Composable
fun ClearBlockDialog(
    onDismiss: () -> Unit, onConfirm: () -> Unit
) {
    // usePlatformDefaultWidth = false drops the platform's default dialog width, so the Column's
    // fillMaxWidth sets the card width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // The clip is applied before the background so the surface colour takes the large rounded
        // shape; the padding then insets the content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(Theme.shapes.large)
                .background(Theme.colors.surface)
                .padding(Theme.spacing.large),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title is centred and wraps to at most two lines.
            CommonTitleLarge(
                text = stringResource(R.string.creator_cancel_block),
                maxLines = 2,
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(Theme.spacing.large))
            // Both buttons take weight 1, so they split the row equally around the fixed gap.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Theme.spacing.mediumLarge)
            ) {
                // Cancel only dismisses. The gradient button calls onConfirm, which in
                // CreatorContent sends CreatorIntent.Block.
                StrokeButton(
                    text = stringResource(R.string.common_cancel),
                    onClick = onDismiss,
                    modifier = Modifier.weight(1f),
                    showBorder = false
                )
                BrushButton(
                    text = stringResource(R.string.creator_cancel_block_check),
                    onClick = onConfirm,
                    modifier = Modifier.weight(1f),
                    brush = Brush.horizontalGradient(
                        listOf(

                            Theme.colors.primary, Theme.gradient.purpleEnd
                        )
                    ),
                )
            }
        }
    }
}
