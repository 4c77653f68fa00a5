/*
 * Builds the "my asset details" screen. AssetDetailRoute reads coin and VIP record states from two
 * Koin view models, and the gold balance, VIP days and a mode flag from UserState. It starts the
 * first loads and passes everything down as plain values and lambdas. AssetDetailScreen keeps the
 * selected record kind and a two-page pager in step, and stacks a top bar, a summary card, a kind
 * switch and the pager. Each page is a list that hands pull-refresh and status display to
 * YCRefreshWrap and asks for further pages through a footer effect. Rows use parseAmount and
 * formatSignedAmount to turn string amounts into labels, colours and signed text.
 */
package com.peldavex.ai.compose.feature.shop.view

import com.peldavex.ai.compose.core.navigation.AppNavigator
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import app.resources.DimenIds
import app.resources.DrawableIds
import asset.AssetKind
import asset.AssetListUiState
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.feature.shop.viewModel.CoinRecordsViewModel
import com.peldavex.ai.compose.feature.shop.viewModel.VipRecordsViewModel
import com.peldavex.ai.http.api.UserCoinRecordsApi
import com.peldavex.ai.http.api.UserVipRecordsApi
import dimens.resolveSp
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import theme.resolveDp
import swiperefresh.YCRefreshWrap
import java.math.BigDecimal
import java.util.Locale

/**
 * 我的资产明细页入口：收集金币 / VIP 明细状态与用户资产，交给 [AssetDetailScreen] 渲染。
 */
@Composable
fun AssetDetailRoute(
    coinVm: CoinRecordsViewModel = koinViewModel(),
    vipVm: VipRecordsViewModel = koinViewModel(),
    userState: UserState = koinInject(),
) {
    // collectAsState without an initial value works only on StateFlow, so each value starts from
    // the flow's current value and recomposes the route whenever it changes.
    val coinState by coinVm.state.collectAsState()
    val vipState by vipVm.state.collectAsState()
    val goldCoins by userState.goldCoins.collectAsState()
    val vipDays by userState.vipDays.collectAsState()
    val simpleMode by userState.simpleMode.collectAsState()
    // Keyed on Unit, so the user-info refresh runs once when the route enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        userState.refreshUserInfo()
    }
    // Keyed on the view model instance, so the first refresh runs once per instance and runs again
    // only if a different instance is injected.
    LaunchedEffect(coinVm) {
        coinVm.onRefresh()
    }
    LaunchedEffect(vipVm) {
        vipVm.onRefresh()
    }
    // 加载更多失败的提示
    LaunchedEffect(coinVm) { collectCoinMessages(coinVm) }
    // Both collectors are keyed like the refresh effects, so each lives while its view model
    // instance stays the same and is cancelled when the route leaves composition.
    LaunchedEffect(vipVm) { collectVipMessages(vipVm) }
    // Arguments are positional. vipDays fills pageIndex and simpleMode fills showBanner. The six
    // lambdas fill onRefresh, onRecharge, onVip, onItemClick, onRetry and onRetryAll in that
    // order. So onRefresh calls coinVm.onLoadMore, onRecharge calls coinVm.onRetry, onVip calls
    // coinVm.onRefresh, onItemClick calls vipVm.onLoadMore, onRetry calls vipVm.onRetry and
    // onRetryAll calls vipVm.onRefresh. Reordering either this call or the screen's parameter list
    // silently rewires them.
    AssetDetailScreen(
        coinState,
        vipState,
        goldCoins,
        vipDays,
        simpleMode,
        { AppNavigator.navigateUp() },
        { coinVm.onLoadMore() },
        { coinVm.onRetry() },
        { coinVm.onRefresh() },
        { vipVm.onLoadMore() },
        { vipVm.onRetry() },
        { vipVm.onRefresh() },
    )
}

/**
 * 我的资产明细页：顶栏、资产总览卡、金币 / VIP 明细切换条，以及按明细类型分页的列表。
 */
@Composable
fun AssetDetailScreen(
    coinState: AssetListUiState<UserCoinRecordsApi.Data>,
    vipState: AssetListUiState<UserVipRecordsApi.Data>,
    goldCoins: String,
    pageIndex: Int,
    showBanner: Boolean,
    onBack: () -> Unit,
    onRefresh: () -> Unit,
    onRecharge: () -> Unit,
    onVip: () -> Unit,
    onItemClick: () -> Unit,
    onRetry: () -> Unit,
    onRetryAll: () -> Unit,
) {
    // The list order fixes the page indices: 0 is GOLD_COIN and 1 is VIP. Both selectedIndex and
    // the pager page are indices into this list.
    val types = remember { listOf(AssetKind.GOLD_COIN, AssetKind.VIP) }
    // rememberSaveable keeps the chosen tab across configuration changes and saved-state restore,
    // and the restored value seeds the pager's first page.
    var selectedIndex by rememberSaveable { mutableIntStateOf(0) }
    // The page count comes from types.size, which is 2. initialPage is read only when the pager
    // state is first created, so later changes of selectedIndex move the pager only through the
    // effect below.
    val pagerState = rememberPagerState(initialPage = selectedIndex) { types.size }
    // 翻页后同步当前选中的明细类型
    LaunchedEffect(pagerState) {
        // currentPage changes once a swipe passes the page midpoint, so selectedIndex, and with it
        // the highlighted tab, follows the swipe before it settles.
        snapshotFlow { pagerState.currentPage }
            .collect { selectedIndex = it }
    }
    // 点击切换条后把 pager 滚到对应页
    LaunchedEffect(selectedIndex) {
        // The guard stops a redundant animation when selectedIndex was itself written from the
        // pager. Example: tapping VIP on page 0 sets 1 and animates. Midway, currentPage becomes 1
        // and the collector writes 1 again, which changes nothing. A new selectedIndex restarts
        // this effect and cancels an animation still running.
        if (pagerState.currentPage != selectedIndex) {
            pagerState.animateScrollToPage(selectedIndex)
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF121212), RectangleShape),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
        ) {
            AssetDetailTopBar(onBack = onBack)

            // The first, positional argument is the VIP days value from the route. The card reads
            // it only to decide the VIP state and the days text.
            AssetSummaryCard(
                pageIndex,
                goldCoins = goldCoins,
                showBanner = showBanner
            )

            // types[selectedIndex] picks the highlighted kind. A tap maps the kind back to its
            // index, and the pager then follows through the selectedIndex effect.
            RechargeTypeItem(
                selectedKind = types[selectedIndex],
                onSelect = { target ->
                    selectedIndex = types.indexOf(target)
                },
            )

            // 主内容 Pager：按当前页的 AssetKind 渲染金币 / VIP 明细列表
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
            ) {
                // `it` is the page index, so the list rendered for a page is fixed by the order of
                // types.
                when (types[it]) {
                    // Through the route's wiring, onVip reaches coinVm.onRefresh, onRefresh
                    // reaches coinVm.onLoadMore, and onRecharge reaches coinVm.onRetry.
                    AssetKind.GOLD_COIN -> CoinRecordList(
                        items = coinState,
                        onRefresh = onVip,
                        onLoadMore = onRefresh,
                        onRetry = onRecharge,
                    )

                    // Through the route's wiring, onRetryAll reaches vipVm.onRefresh, onItemClick
                    // reaches vipVm.onLoadMore, and onRetry reaches vipVm.onRetry.
                    AssetKind.VIP -> VipRecordList(
                        items = vipState,
                        onRefresh = onRetryAll,
                        onLoadMore = onItemClick,
                        onRetry = onRetry,
                    )
                }
            }
        }
    }
}

// ────────────────────────────────────────────────────────────────────────────
// Top bar
// ────────────────────────────────────────────────────────────────────────────

/** 顶栏：左侧返回按钮，居中标题 */
@Composable
fun AssetDetailTopBar(onBack: () -> Unit) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxWidth()
            .height(DimenIds.dp_56.resolveDp())
            .background(Color(0xFF121212), RectangleShape)
            .padding(horizontal = DimenIds.dp_16.resolveDp())
    ) {
        // clickable comes before padding, so the touch area includes the padding: the 24dp icon
        // plus 4dp per side gives 32dp wide, and plus 8dp top and bottom gives 40dp tall.
        // indication = null removes the ripple, and this overload then needs the remembered
        // interaction source.
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onBack
                )
                .padding(
                    horizontal = DimenIds.dp_4.resolveDp(),
                    vertical = DimenIds.dp_8.resolveDp()
                )
        ) {
            Icon(
                painter = painterResource(DrawableIds.arrows_left_return_ic),
                contentDescription = "返回",
                modifier = Modifier.size(DimenIds.dp_24.resolveDp()),
                tint = Color.White
            )
        }
        // The outer Box centres the title across the full bar while the back button is pinned to
        // the start, so the title stays centred whatever the button's width.
        Text(
            text = "我的资产明细",
            color = Color(0xFFF5F5F5),
            fontSize = DimenIds.sp_16.resolveSp(),
            fontWeight = FontWeight.Medium,
        )
    }
}

/** 顶部总览卡：左金币余额 / 右 VIP 剩余天数 */
@Composable
fun AssetSummaryCard(
    pageIndex: Int,
    goldCoins: String,
    showBanner: Boolean,
) {
    // VIP counts as active only for strictly positive days. Zero and negative values both show the
    // grey icon.
    val vipActive = pageIndex > 0
    // Negative days are clamped before display: -2 shows "0", and 15 shows "15".
    val remainingDays = (if (pageIndex < 0) 0 else pageIndex).toString()
    // VIP 未开通时图标置灰
    val grayscaleFilter = remember {
        // Saturation 0 turns every pixel grey. The filter is remembered, so the matrix is built
        // once per card, and only the showBanner branch applies it.
        ColorFilter.colorMatrix(
            ColorMatrix().apply {
                setToSaturation(0f)
            }
        )
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF131317), RectangleShape)
            .padding(
                horizontal = DimenIds.dp_16.resolveDp(),
                vertical = DimenIds.dp_10.resolveDp()
            )
    ) {
        // The row height is fixed at 68dp. Both cells have weight 1f, so each gets half of the
        // width left after the 10dp gap.
        Row(
            horizontalArrangement = Arrangement.spacedBy(DimenIds.dp_10.resolveDp()),
            modifier = Modifier
                .fillMaxWidth()
                .height(DimenIds.dp_68.resolveDp()),
        ) {
            // ── 左：金币 ──
            Box(
                contentAlignment = Alignment.CenterStart,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(DimenIds.dp_8.resolveDp()))
                    .background(
                        Brush.horizontalGradient(
                            listOf(Color(0xE623201D), Color(0xF21A191E), Color(0xFF141418))
                        )
                    )
                    .padding(
                        horizontal = DimenIds.dp_12.resolveDp(),
                        vertical = DimenIds.dp_8.resolveDp()
                    ),
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(DimenIds.dp_10.resolveDp()),
                ) {
                    Icon(
                        painter = painterResource(DrawableIds.coin_detail_img),
                        contentDescription = "金币图标",
                        modifier = Modifier.size(DimenIds.dp_32.resolveDp()),
                        tint = Color.Unspecified
                    )
                    Column(
                        verticalArrangement = Arrangement.Center,
                    ) {
                        // Picks the shorter label when showBanner is true. In the route that flag
                        // is simpleMode.
                        Text(
                            text = if (showBanner) "金币" else "探案金币",
                            color = Color(0xFF9C8E83),
                            fontSize = DimenIds.sp_11.resolveSp(),
                            fontWeight = FontWeight.Medium,
                        )
                        Row(
                            verticalAlignment = Alignment.Bottom,
                        ) {
                            // goldCoins is shown exactly as received, with no parsing or grouping,
                            // unlike the record balances below.
                            Text(
                                text = goldCoins,
                                color = Color(0xFFEFBD8D),
                                fontSize = DimenIds.sp_22.resolveSp(),
                                fontWeight = FontWeight.Medium,
                            )
                            Spacer(Modifier.width(DimenIds.dp_2.resolveDp()))
                            // The row aligns children at their bottoms, so the 6dp bottom padding
                            // lifts the small unit text relative to the larger number beside it.
                            Text(
                                text = "枚",
                                modifier = Modifier.padding(bottom = DimenIds.dp_6.resolveDp()),
                                color = Color(0xFF9C8E83),
                                fontSize = DimenIds.sp_10.resolveSp(),
                                fontWeight = FontWeight.Medium,
                            )
                        }
                    }
                }
            }

            // ── 右：VIP ──
            Box(
                contentAlignment = Alignment.CenterStart,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(DimenIds.dp_8.resolveDp()))
                    .background(
                        Brush.horizontalGradient(
                            listOf(Color(0xE62B1F13), Color(0xF2211812), Color(0xFF171415))
                        )
                    )
                    .padding(
                        horizontal = DimenIds.dp_12.resolveDp(),
                        vertical = DimenIds.dp_8.resolveDp()
                    ),
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(DimenIds.dp_10.resolveDp()),
                ) {
                    // Two ways to show VIP state, both driven by vipActive. The showBanner branch
                    // draws one drawable and greys it with the filter; the other branch swaps
                    // between a coloured and a grey drawable.
                    if (showBanner) {
                        Box(
                            contentAlignment = Alignment.Center,
                            modifier = Modifier.size(DimenIds.dp_32.resolveDp()),
                        ) {
                            // At 20dp high with aspect ratio 1.15, the image is about 23dp wide.
                            // It is centred in a 32dp box so it takes the same slot as the coin
                            // icon.
                            Image(
                                painter = painterResource(DrawableIds.vip_detail_diamond_icon),
                                contentDescription = "VIP图标",
                                modifier = Modifier
                                    .height(DimenIds.dp_20.resolveDp())
                                    .aspectRatio(1.15f),
                                contentScale = ContentScale.Fit,
                                colorFilter = if (vipActive) null else grayscaleFilter,
                            )
                        }
                    } else {
                        // Color.Unspecified keeps the drawable's own colours; without it Icon
                        // would tint the whole image a single colour.
                        Icon(
                            painter = painterResource(
                                if (vipActive) DrawableIds.vip_detail_img else DrawableIds.vip_detail_grey_img
                            ),
                            contentDescription = "VIP图标",
                            modifier = Modifier.size(DimenIds.dp_32.resolveDp()),
                            tint = Color.Unspecified,
                        )
                    }
                    Column(
                        verticalArrangement = Arrangement.Center,
                    ) {
                        Text(
                            text = if (showBanner) "VIP" else "探案VIP",
                            color = Color(0xFF9C8E83),
                            fontSize = DimenIds.sp_11.resolveSp(),
                            fontWeight = FontWeight.Medium,
                        )
                        Row(
                            verticalAlignment = Alignment.Bottom,
                        ) {
                            Text(
                                text = "剩余 ",
                                modifier = Modifier.padding(bottom = DimenIds.dp_6.resolveDp()),
                                color = Color(0xFF9C8E83),
                                fontSize = DimenIds.sp_10.resolveSp(),
                                fontWeight = FontWeight.Medium,
                            )
                            // remainingDays is the clamped string from above, so negatives never
                            // reach the screen.
                            Text(
                                text = remainingDays,
                                color = Color(0xFFEFBD8D),
                                fontSize = DimenIds.sp_22.resolveSp(),
                                fontWeight = FontWeight.Medium,
                            )
                            Spacer(Modifier.width(DimenIds.dp_2.resolveDp()))
                            Text(
                                text = "天",
                                modifier = Modifier.padding(bottom = DimenIds.dp_6.resolveDp()),
                                color = Color(0xFF9C8E83),
                                fontSize = DimenIds.sp_10.resolveSp(),
                                fontWeight = FontWeight.Medium,
                            )
                        }
                    }
                }
            }
        }
    }
}

// ────────────────────────────────────────────────────────────────────────────
// RechargeTypeItem — 明细类型切换(金币 / VIP)
// ────────────────────────────────────────────────────────────────────────────

/**
 * "金币明细 / VIP 明细"切换条，选中项高亮，点击后回调对应的 [AssetKind]。
 */
@Composable
fun RechargeTypeItem(
    selectedKind: AssetKind,
    onSelect: (AssetKind) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(DimenIds.dp_1.resolveDp(), Color(0x0DFFFFFF), RectangleShape)
            .padding(horizontal = DimenIds.dp_16.resolveDp()),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // With the two kinds the screen passes, exactly one of coinSelected and vipSelected is
            // true, and that one's icon and text get the highlight colour.
            val coinSelected = selectedKind == AssetKind.GOLD_COIN
            // weight 1f lets each tab take half the row and makes that whole half tappable.
            // Because padding follows clickable, the vertical padding is part of the touch area.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onSelect(AssetKind.GOLD_COIN) },
                    )
                    .padding(vertical = DimenIds.dp_12.resolveDp())
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                ) {
                    Icon(
                        painter = painterResource(DrawableIds.coin_recharge_title),
                        contentDescription = null,
                        modifier = Modifier.size(DimenIds.dp_16.resolveDp()),
                        tint = if (coinSelected) Color(0xFFBF996F) else Color(0xFF9CA3AF)
                    )
                    Spacer(Modifier.width(DimenIds.dp_6.resolveDp()))
                    Text(
                        text = "金币明细",
                        color = if (coinSelected) Color(0xFFBF996F) else Color(0xFF9CA3AF),
                        fontSize = DimenIds.sp_14.resolveSp(),
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
            val vipSelected = selectedKind == AssetKind.VIP
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onSelect(AssetKind.VIP) },
                    )
                    .padding(vertical = DimenIds.dp_12.resolveDp())
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center,
                ) {
                    // The tint replaces the drawable's own colours, so the VIP tab's selection
                    // shows through the tint even though the asset is a grey one.
                    Icon(
                        painter = painterResource(DrawableIds.vip_detail_grey_icon),
                        contentDescription = null,
                        modifier = Modifier.size(DimenIds.dp_16.resolveDp()),
                        tint = if (vipSelected) Color(0xFFBF996F) else Color(0xFF9CA3AF)
                    )
                    Spacer(Modifier.width(DimenIds.dp_6.resolveDp()))
                    Text(
                        text = "VIP明细",
                        color = if (vipSelected) Color(0xFFBF996F) else Color(0xFF9CA3AF),
                        fontSize = DimenIds.sp_14.resolveSp(),
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
        }
    }
}

// ────────────────────────────────────────────────────────────────────────────
// CoinRecordItem — 单条金币明细
// ────────────────────────────────────────────────────────────────────────────

/**
 * 单条金币明细。
 *
 * 左侧收入 / 支出标签 + 标题与时间，右侧带符号的金额与余额。
 */
@Composable
fun CoinRecordItem(data: UserCoinRecordsApi.Data) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF121212), RectangleShape)
            .padding(
                horizontal = DimenIds.dp_20.resolveDp(),
                vertical = DimenIds.dp_14.resolveDp()
            )
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Zero and unparseable amounts both count as income. "-5" is labelled 支出, while "0"
            // and "abc" (parsed as ZERO) are labelled 收入.
            val isPositive = parseAmount(data.amount) >= BigDecimal.ZERO
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier
                    .size(DimenIds.dp_44.resolveDp())
                    .clip(RoundedCornerShape(DimenIds.dp_12.resolveDp()))
                    .background(
                        Color(if (isPositive) 0x4DBF996F else 0x4D6F86BF),
                        RectangleShape,
                    )
            ) {
                Text(
                    text = if (isPositive) "收入" else "支出",
                    color = Color(if (isPositive) 0xFFBF996F else 0xFF6F86BF),
                    fontSize = DimenIds.sp_14.resolveSp(),
                    fontWeight = FontWeight.Medium,
                )
            }
            Spacer(Modifier.width(DimenIds.dp_12.resolveDp()))
            Column {
                // A null title or time becomes an empty string, so the two-line layout keeps its
                // shape.
                Text(
                    text = data.title ?: "",
                    color = Color(0xFFE4E1E7),
                    fontSize = DimenIds.sp_14.resolveSp(),
                    fontWeight = FontWeight.Medium,
                )
                Spacer(Modifier.height(DimenIds.dp_2.resolveDp()))
                Text(
                    text = data.createTime ?: "",
                    color = Color(0xFF9C8E83),
                    fontSize = DimenIds.sp_14.resolveSp(),
                    fontWeight = FontWeight.Medium,
                )
            }
        }

        Column(
            horizontalAlignment = Alignment.End,
        ) {
            // The colour repeats the >= ZERO test, while the text shows a plus only for values
            // above zero. "20" shows "+20" in the gold colour, "0" shows "0" in gold with no sign,
            // and "-20" shows "-20" in the light colour.
            Text(
                text = formatSignedAmount(data.amount),
                color = if (parseAmount(data.amount) >= BigDecimal.ZERO)
                    Color(0xFFEFBD8D) else Color(0xFFE4E1E7),
                fontSize = DimenIds.sp_17.resolveSp(),
                fontWeight = FontWeight.Medium,
            )
            Spacer(Modifier.height(DimenIds.dp_2.resolveDp()))
            // The balance is parsed, then printed with grouping and two decimals in the device
            // locale. "1234.5" becomes "1,234.50" in an English locale and "1.234,50" in a German
            // one; an unparseable balance prints "0.00".
            Text(
                text = String.format(Locale.getDefault(), "%,.2f", parseAmount(data.balance)),
                color = Color(0xFF9C8E83),
                fontSize = DimenIds.sp_14.resolveSp(),
                fontWeight = FontWeight.Medium,
            )
        }
    }
}

// ────────────────────────────────────────────────────────────────────────────
// 明细列表(金币 / VIP 两套)
// ────────────────────────────────────────────────────────────────────────────

/**
 * 金币明细列表：刷新与加载状态交给 [YCRefreshWrap]，条目之间加分割线。
 */
@Composable
fun CoinRecordList(
    items: AssetListUiState<UserCoinRecordsApi.Data>,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
) {
    // items.status goes to the wrapper as its state, and onRefresh becomes its onFreshLayout
    // callback. The records themselves are drawn inside refreshContent.
    YCRefreshWrap(
        state = items.status,
        modifier = Modifier.fillMaxSize(),
        onFreshLayout = onRefresh,
        refreshContent = {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Keys are list positions, so they are always unique. A record keeps the same key
                // only while it stays at the same index.
                itemsIndexed(items.list, key = { index, _ -> index }) { index, data ->
                    CoinRecordItem(data)
                    // A divider goes only between rows. With 3 records, dividers follow indices 0
                    // and 1, and none follows the last.
                    if (index < items.list.size - 1) {
                        HorizontalDivider(
                            thickness = DimenIds.dp_1.resolveDp(),
                            color = Color(0x3350453B),
                        )
                    }
                }
                // Reaching the end asks for the next page while one is left, and again once a
                // refresh is over; the view model ignores it while another load runs.
                if (items.hasMoreData) {
                    // The footer is a lazy item, so its effect starts only when the item is
                    // composed. That happens when the user scrolls to the end, or at once if the
                    // list fits on screen or is empty.
                    item { LaunchedEffect(items.list.size, items.isRefreshing) { onLoadMore() } }
                }
            }
        }
    )
}

// ────────────────────────────────────────────────────────────────────────────
// VipRecordItem — 单条 VIP 明细
// ────────────────────────────────────────────────────────────────────────────

/**
 * VIP 明细条。
 *
 * 左 icon + 两行说明（标题 / 时间），右侧 VIP 天数。
 */
@Composable
fun VipRecordItem(data: UserVipRecordsApi.Data) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xFF121212), RectangleShape)
            .padding(
                horizontal = DimenIds.dp_20.resolveDp(),
                vertical = DimenIds.dp_14.resolveDp()
            )
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier.size(DimenIds.dp_44.resolveDp()),
                contentAlignment = Alignment.Center,
            ) {
                // Color.Unspecified keeps the avatar drawable's own colours instead of a single
                // tint.
                Icon(
                    painter = painterResource(DrawableIds.vip_detail_avatar_img),
                    contentDescription = null,
                    modifier = Modifier.size(DimenIds.dp_44.resolveDp()),
                    tint = Color.Unspecified,
                )
            }
            Spacer(Modifier.width(DimenIds.dp_12.resolveDp()))
            Column {
                Text(
                    text = data.title ?: "",
                    color = Color(0xFFE4E1E7),
                    fontSize = DimenIds.sp_14.resolveSp(),
                    fontWeight = FontWeight.Medium,
                )
                Spacer(Modifier.height(DimenIds.dp_2.resolveDp()))
                Text(
                    text = data.createTime ?: "",
                    color = Color(0xFF9C8E83),
                    fontSize = DimenIds.sp_14.resolveSp(),
                    fontWeight = FontWeight.Medium,
                )
            }
        }
        // Days take the same sign rules as coin amounts. "30" shows "+30天", "-7" shows "-7天", and
        // null or blank shows "0天".
        Text(
            text = formatSignedAmount(data.days) + "天",
            color = Color(0xFFEFBD8D),
            fontSize = DimenIds.sp_18.resolveSp(),
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * VIP 明细列表：刷新与加载状态交给 [YCRefreshWrap]，条目之间加分割线。
 */
@Composable
fun VipRecordList(
    items: AssetListUiState<UserVipRecordsApi.Data>,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
) {
    // Same structure as CoinRecordList, with VIP rows. The status, refresh callback and load-more
    // trigger work the same way.
    YCRefreshWrap(
        state = items.status,
        modifier = Modifier.fillMaxSize(),
        onFreshLayout = onRefresh,
        refreshContent = {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Position keys, as in the coin list: unique, but tied to the index rather than
                // the record.
                itemsIndexed(items.list, key = { index, _ -> index }) { index, data ->
                    VipRecordItem(data)
                    // A divider goes only between VIP rows, never after the last one.
                    if (index < items.list.size - 1) {
                        HorizontalDivider(
                            thickness = DimenIds.dp_1.resolveDp(),
                            color = Color(0x3350453B),
                        )
                    }
                }
                // Reaching the end asks for the next page while one is left, and again once a
                // refresh is over; the view model ignores it while another load runs.
                if (items.hasMoreData) {
                    // Restarts when the list size or the refreshing flag changes while the footer
                    // is composed, so each appended page or finished refresh can ask for one more
                    // page.
                    item { LaunchedEffect(items.list.size, items.isRefreshing) { onLoadMore() } }
                }
            }
        }
    )
}

/** 正值补 '+'，负值保留 '-'，空串显示 "0"。 */
fun formatSignedAmount(amount: String?): String {
    // Null becomes an empty string before trimming, so the text branch below never sees null.
    val trimmed = amount.orEmpty().trim()
    // parseAmount strips commas and falls back to ZERO on null or bad input, but the output keeps
    // the trimmed original text. Only values strictly above zero get a "+". " 1,200 " gives
    // "+1,200", "-3.5" gives "-3.5", "0" gives "0", "" and null give "0", and "abc" gives "abc".
    return if (parseAmount(amount) > BigDecimal.ZERO) "+$trimmed" else trimmed.ifEmpty { "0" }
}

/** 解析 API 返回的金额字符串（去掉千分位逗号）为 [BigDecimal]，解析失败回退到 ZERO。 */
fun parseAmount(amount: String?): BigDecimal =
    amount.orEmpty().trim().replace(",", "").toBigDecimalOrNull() ?: BigDecimal.ZERO
