/*
 * Builds the profile page with its list of creations. MineContent collects state flows from
 * MineViewModel and UserState and turns them into plain values and callbacks for MineScreen, which
 * has no reference to either. Inside PageStateLayout, MineScreen shows a pull-to-refresh
 * LazyColumn: a profile header, a creation count row, and then either creation cards or an empty
 * state. Scroll position sets an expand fraction that fades and slides MineTopBar's content in
 * over the list. Reaching the end of the list triggers paging. The nullable menu, delete and share
 * targets send card actions to an action sheet, a confirm dialog and a share poster sheet.
 * MineStateContainer picks either the review route or MineContent, depending on the review mode
 * flag.
 */
package com.peldavex.ai.compose.feature.mine.view

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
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
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import coil.compose.AsyncImage
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.core.ui.component.common.LevelCardData
import com.peldavex.ai.compose.core.ui.component.common.LevelStat
import com.peldavex.ai.compose.core.ui.component.common.RankCard
import com.peldavex.ai.compose.core.ui.component.common.TagFlowRow
import com.peldavex.ai.compose.core.ui.component.common.aspectRatioWithMinHeight
import com.peldavex.ai.compose.core.ui.component.image.AspectRatioCache
import com.peldavex.ai.compose.feature.mine.model.CreationStatus
import com.peldavex.ai.compose.feature.mine.model.MineCreationItem
import com.peldavex.ai.compose.feature.mine.viewModel.MineViewModel
import com.peldavex.ai.compose.feature.mine.viewModel.SignInUiState
import com.peldavex.ai.compose.feature.rank.model.RankLevels
import com.peldavex.ai.compose.feature.share.model.SharePosterData
import com.peldavex.ai.compose.feature.share.view.component.SharePosterSheet
import com.peldavex.ai.compose.core.ui.component.dialog.MessageDialog
import dimens.Dimens
import kotlinx.coroutines.flow.Flow
import mine.CaseRecordArgs
import mine.FollowListDestination
import mineroutes.InviteNavEntry
import mineroutes.RuleNavEntry
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import pagelayout.PageStateLayout
import pagestate.ListLoadState
import pagestate.PageState
import res.R
import mine.EditProfileArgs
import sizing.fontSizeResource

/**
 * 我的页面入口，负责状态收集和回调分发。
 *
 * @param viewModel 我的页面 ViewModel
 * @param userState 用户状态聚合对象
 * @param onBackClick 返回回调
 */
@Composable
fun MineContent(
    viewModel: MineViewModel = koinViewModel(),
    userState: UserState = koinInject(),
    onBackClick: () -> Unit
) {
    // Each flow is collected into Compose state, so any emission recomposes MineContent and
    // rebuilds the whole set of parameters passed to MineScreen. Page, list, paging and sign-in
    // progress come from the view model. Sign-in status, profile fields and rank figures come from
    // UserState.
    val pageState by viewModel.pageState.collectAsState()
    val listState by viewModel.listState.collectAsState()
    val listData by viewModel.listData.collectAsState()
    val creationTotal by viewModel.creationTotal.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()
    val isLoadingMore by viewModel.isLoadingMore.collectAsState()
    val hasMorePages by viewModel.hasMorePages.collectAsState()
    val isSigningIn by viewModel.isSigningIn.collectAsState()
    val isSignedIn by userState.isSignedIn.collectAsState()
    val signInUiState by viewModel.signInUiState.collectAsState()
    val nickname by userState.nickname.collectAsState()
    val avatarUrl by userState.avatarUrl.collectAsState()
    val isVip by userState.isVip.collectAsState()
    val goldCoins by userState.goldCoins.collectAsState()
    val followCount by userState.followCount.collectAsState()
    val fansCount by userState.fansCount.collectAsState()
    val caseCount by userState.caseCount.collectAsState()
    val personalitySignature by userState.personalitySignature.collectAsState()
    val inviteCode by userState.inviteCode.collectAsState()
    val rankLevel by userState.rankLevel.collectAsState()
    val rankTitle by userState.rankTitle.collectAsState()
    val totalCaseCount by userState.totalCaseCount.collectAsState()
    val solvedCaseCount by userState.solvedCaseCount.collectAsState()
    val successRate by userState.successRate.collectAsState()
    // levelData is built again on every recomposition rather than remembered. The badge is looked
    // up from rankLevel. The success rate has its "%" removed because the stat carries "%" as a
    // separate unit: "85%" becomes the value "85" with unit "%", and a string without the suffix
    // passes through unchanged.
    val levelData = LevelCardData(
        RankLevels.getLevelBadge(rankLevel),
        rankLevel,
        rankTitle,
        listOf(
            LevelStat(totalCaseCount, "场", "总场次"),
            LevelStat(solvedCaseCount, "场", "破案"),
            LevelStat(successRate.removeSuffix("%"), "%", "成功率")
        )
    )

    // Keyed on Unit, so bindUserState runs once each time MineContent enters composition, not on
    // recomposition. Effects run after composition, so MineScreen's first frame is composed before
    // this call.
    LaunchedEffect(Unit) {
        viewModel.bindUserState(userState)
    }

    // Page-level retry calls requestPage, while list-level retry calls loadPageData. Create goes
    // through CreateCaseFunction(viewModel). Edit and open wrap the view model calls in lambdas,
    // and the other callbacks are method references.
    MineScreen(
        pageState = pageState,
        onPageRetry = viewModel::requestPage,
        listState = listState,
        listData = listData,
        creationTotal = creationTotal,
        isRefreshing = isRefreshing,
        isLoadingMore = isLoadingMore,
        hasMorePages = hasMorePages,
        isSigningIn = isSigningIn,
        isSignedIn = isSignedIn,
        goldCoins = goldCoins,
        nickname = nickname,
        avatarUrl = avatarUrl,
        isVip = isVip,
        followCount = followCount,
        fansCount = fansCount,
        caseCount = caseCount,
        personalitySignature = personalitySignature,
        levelData = levelData,
        inviteCode = inviteCode,
        signInUiState = signInUiState,
        signInEventFlow = viewModel.signInEventFlow,
        onSignIn = viewModel::signIn,
        onBackClick = onBackClick,
        onRefresh = viewModel::refresh,
        onLoadMore = viewModel::loadMore,
        onCreateClick = CreateCaseFunction(viewModel),
        onEditClick = { viewModel.editCase(it) },
        onDeleteClick = viewModel::deleteCase,
        onItemClick = { viewModel.openCase(it) },
        onListRetry = viewModel::loadPageData
    )
}

/**
 * 我的页面 UI（由 MineContent 调用）。
 * 使用扁平参数，不含 ViewModel / UserState 引用。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MineScreen(
    pageState: PageState,
    onPageRetry: () -> Unit,
    listState: ListLoadState,
    listData: List<MineCreationItem>,
    creationTotal: Int,
    isRefreshing: Boolean,
    isLoadingMore: Boolean,
    hasMorePages: Boolean,
    isSigningIn: Boolean,
    isSignedIn: Boolean,
    goldCoins: String,
    nickname: String,
    avatarUrl: String,
    isVip: Boolean,
    followCount: String,
    fansCount: String,
    caseCount: String,
    personalitySignature: String,
    levelData: LevelCardData,
    inviteCode: String,
    signInUiState: SignInUiState,
    signInEventFlow: Flow<String>,
    onSignIn: () -> Unit,
    onBackClick: () -> Unit,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onCreateClick: () -> Unit,
    onEditClick: (MineCreationItem) -> Unit,
    onDeleteClick: (MineCreationItem) -> Unit,
    onItemClick: (MineCreationItem) -> Unit,
    onListRetry: () -> Unit
) {
    // 顶栏展开比例：1 表示完全展开（顶栏背景透明）
    val topBarExpandFraction = remember { mutableFloatStateOf(1f) }
    // collapsedTopBarHeight adds the status bar inset to dp_56. This matches the statusBarsPadding
    // plus fixed height that MineTopBar applies to itself.
    val topBarHeight = dimensionResource(R.dimen.dp_56)
    val collapsedTopBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + topBarHeight
    // contentTop is the list's top padding. It is also the scroll distance over which the top bar
    // goes from expanded to collapsed: dp_44, plus the status bar inset, plus dp_56.
    val contentTop = dimensionResource(R.dimen.dp_44) + collapsedTopBarHeight
    // A non-null menuTarget shows the action sheet and a non-null deleteTarget shows the confirm
    // dialog; setting either back to null hides it. shareItem and showSharePoster are separate, so
    // closing the poster sheet leaves shareItem in place.
    var menuTarget by remember { mutableStateOf<MineCreationItem?>(null) }
    var deleteTarget by remember { mutableStateOf<MineCreationItem?>(null) }
    var shareItem by remember { mutableStateOf<MineCreationItem?>(null) }
    var showSharePoster by remember { mutableStateOf(false) }
    // Holds one sign-in message between the event flow collector above and the toast effect inside
    // the page content.
    var signInMessage by remember { mutableStateOf<String?>(null) }

    // Restarts only when a different flow instance is passed in. Each emitted string overwrites
    // any message that has not yet been shown.
    LaunchedEffect(signInEventFlow) {
        signInEventFlow.collect { signInMessage = it }
    }

    // Recomputed only when one of the four keys changes. With no shareItem, the title, tags, cover
    // and case id are empty strings. Tags are prefixed with "#" and joined by two spaces: ["a",
    // "b"] becomes "#a  #b".
    val sharePosterData = remember(nickname, shareItem, avatarUrl, inviteCode) {
        // Reads the delegated state once into a local, so every field below comes from the same
        // item.
        val item = shareItem
        SharePosterData(
            item?.title ?: "",
            (item?.tags ?: emptyList()).joinToString("  ") { "#$it" },
            nickname,
            avatarUrl,
            item?.coverUrl ?: "",
            item?.id ?: "",
            inviteCode
        )
    }

    // The list, top bar, sheets and dialogs exist only inside this content lambda. PageStateLayout
    // receives pageState and the page retry callback.
    PageStateLayout(
        pageState = pageState,
        modifier = Modifier.fillMaxSize(),
        onRetry = onPageRetry
    ) {
        val context = LocalContext.current
        // This one scroll state is shared by the LazyColumn, the top-bar effect and the near-end
        // check.
        val lazyListState = rememberLazyListState()
        // Converted to pixels once, because the list's scroll offset is in pixels.
        val contentTopPx = with(LocalDensity.current) { contentTop.toPx() }

        BackHandler(onBack = onBackClick)

        // Worked example with contentTopPx = 300: index 0 and offset 150 give 1 − 0.5 = 0.5.
        // Offset 450 clamps to 1, giving 0. Once index > 0 the result is 0 whatever the offset.
        // Index 0 is the profile header, so the bar starts collapsing as soon as the header
        // scrolls.
        LaunchedEffect(lazyListState) {
            snapshotFlow { lazyListState.firstVisibleItemIndex to lazyListState.firstVisibleItemScrollOffset }
                .collect { (index, offset) ->
                    topBarExpandFraction.floatValue =
                        if (index > 0) 0f else 1f - (offset / contentTopPx).coerceIn(0f, 1f)
                }
        }

        // derivedStateOf is re-evaluated on every layout pass but only notifies readers when the
        // Boolean flips. Scrolling inside the threshold therefore does not restart the load
        // effect. With 20 items it becomes true once the last visible index is at least 17.
        val nearEndOfList by remember {
            derivedStateOf {
                val layoutInfo = lazyListState.layoutInfo
                // Falls back to index 0 when nothing is visible. With an empty creation list there
                // are three items, so the threshold is 0 and any visible item makes the flag true.
                val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                layoutInfo.totalItemsCount > 0 && lastVisible >= layoutInfo.totalItemsCount - 3
            }
        }

        // Runs again whenever any key changes. After a page finishes loading (isLoadingMore back
        // to false), if the list is still near its end and more pages exist, another load is
        // requested without further scrolling.
        LaunchedEffect(nearEndOfList, hasMorePages, isLoadingMore) {
            if (nearEndOfList && hasMorePages && !isLoadingMore) {
                onLoadMore()
            }
        }

        // Resetting to null after the toast makes a repeated identical message a fresh change
        // (null → text), so it toasts again. Without the reset, the same string arriving twice
        // would not restart this effect.
        LaunchedEffect(signInMessage) {
            signInMessage?.let {
                Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                signInMessage = null
            }
        }

        // Children of this Box are drawn in order. The refreshable list is at the bottom, the top
        // bar sits over it, and the action sheet, delete dialog and share sheet are on top.
        Box(modifier = Modifier.fillMaxSize().background(Color(0xFF121212))) {
            // The indicator follows isRefreshing from the view model. onRefresh is called when the
            // user pulls, and the indicator stays until that state turns false.
            PullToRefreshBox(
                isRefreshing = isRefreshing,
                onRefresh = onRefresh,
                modifier = Modifier.fillMaxSize()
            ) {
                // The top padding keeps the first item clear of the overlaid top bar at rest.
                // Content then scrolls underneath the bar.
                LazyColumn(
                    state = lazyListState,
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(top = contentTop)
                ) {
                    // Item order: index 0 is the profile header and index 1 is the count header.
                    // Creations start at index 2, or a single empty-state item sits at index 2.
                    item {
                        ProfileStats(
                            followCount,
                            fansCount,
                            caseCount,
                            personalitySignature,
                            levelData,
                            isVip,
                            isSignedIn,
                            onSignIn,
                            avatarUrl,
                            nickname
                        )
                    }
                    item { CreationCountHeader(creationTotal) }
                    // Only listData decides between the empty state and the cards here.
                    if (listData.isEmpty()) {
                        item {
                            EmptyCreations(
                                Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = dimensionResource(R.dimen.dp_44)),
                                onCreateClick
                            )
                        }
                    } else {
                        // The card's edit chip only records menuTarget. Editing itself is reached
                        // through the action sheet.
                        items(listData) { creation ->
                            CreationItem(creation, { menuTarget = it }, onItemClick)
                        }
                    }
                }
            }
            // Reading floatValue here makes this Box scope recompose on each scroll-driven change
            // of the fraction.
            MineTopBar(
                topBarExpandFraction.floatValue,
                goldCoins,
                avatarUrl,
                nickname,
                isVip,
                isSigningIn,
                isSignedIn,
                Modifier.align(Alignment.TopCenter),
                onSignIn
            )
            // 卡片的「编辑」打开操作面板；删除先确认（MineScreenContent 的面板与确认框）
            menuTarget?.let {
                // The share lambda sets shareItem, which is a key of the sharePosterData remember,
                // so the poster data is rebuilt for that item before the sheet opens. The delete
                // lambda only stores deleteTarget, which opens the dialog below.
                CreationActionSheet(it, { menuTarget = null }, onEditClick, { item -> shareItem = item; showSharePoster = true }) { item -> deleteTarget = item }
            }
            // Falls back to a generic title when the case title is blank. Confirm calls
            // onDeleteClick before clearing the target; dismiss clears it without deleting.
            deleteTarget?.let { item ->
                MessageDialog(
                    title = if (item.title.isBlank()) "确认删除该案件？" else "确认删除案件「${item.title}」？",
                    onDismiss = { deleteTarget = null },
                    confirmText = "确认删除",
                    onConfirm = { onDeleteClick(item); deleteTarget = null },
                    confirmTextColor = Color.White,
                    confirmColor = Color(0xFF8A1C14)
                )
            }
            // Always composed, with visibility passed as the first argument. Dismissal resets only
            // showSharePoster.
            SharePosterSheet(showSharePoster, sharePosterData, { showSharePoster = false })
        }
    }
}

/**
 * Draws one creation card: a cover sized by aspect ratio and an edit chip at the top-left. Title,
 * tags and details sit either over the cover or in a block below it, depending on status. A tap
 * elsewhere on the card calls onClick with no ripple; the chip calls onEditClick.
 */
@Composable
fun CreationItem(
    item: MineCreationItem,
    onEditClick: (MineCreationItem) -> Unit,
    onClick: (MineCreationItem) -> Unit
) {
    // 正常或审核中的作品把信息叠加在封面上，其余状态在封面下方展示
    val showOverlayInfo = item.status == CreationStatus.NORMAL || item.status == CreationStatus.UNDER_REVIEW

    // Keyed on coverUrl and aspectRatio, so the state resets when the slot shows a different item.
    // A ratio cached from an earlier load of the same URL wins over item.aspectRatio, so the card
    // is laid out at its loaded shape at once.
    val ratioState = remember(item.coverUrl, item.aspectRatio) {
        mutableStateOf(AspectRatioCache.getRatio(item.coverUrl) ?: item.aspectRatio)
    }
    // 0.75f applies only when both the cache and the item have no ratio. aspectRatioWithMinHeight
    // receives the ratio together with minCoverHeight.
    val ratio = ratioState.value ?: 0.75f
    val minCoverHeight = dimensionResource(R.dimen.dp_200)

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
            .background(if (showOverlayInfo) item.backgroundColor else Color(0xFF1E1E1E))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onClick(item) }
    ) {
        Column {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatioWithMinHeight(ratio, minCoverHeight)
                    .background(item.backgroundColor)
            ) {
                // A blank cover URL skips the image, leaving only the item's background color in
                // the cover box.
                if (!item.coverUrl.isBlank()) {
                    AsyncImage(
                        model = item.coverUrl,
                        contentDescription = item.title,
                        modifier = Modifier.fillMaxSize(),
                        onSuccess = { success ->
                            val drawable = success.result.drawable
                            if (drawable.intrinsicWidth > 0 && drawable.intrinsicHeight > 0) {
                                // Example: a 1080×1440 image gives 0.75. The guard skips drawables
                                // that report no intrinsic size (−1) and prevents division by a
                                // zero height.
                                val loadedRatio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
                                // Caching lets later cards with the same URL start at this ratio.
                                // Updating the state resizes this card once its image is known.
                                AspectRatioCache.putRatio(item.coverUrl, loadedRatio)
                                ratioState.value = loadedRatio
                            }
                        },
                        contentScale = ContentScale.Crop
                    )
                }
                // Modifier order matters here. The first padding is a margin outside the chip's
                // clip and touch area. The padding after clickable lies inside it, so that space
                // is also tappable. The chip's own clickable takes taps inside it instead of the
                // card.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(dimensionResource(R.dimen.dp_8))
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
                        .background(Color(0x80000000))
                        .border(
                            dimensionResource(R.dimen.dp_1),
                            Color(0x1AFFFFFF),
                            RoundedCornerShape(dimensionResource(R.dimen.dp_4))
                        )
                        .clickable { onEditClick(item) }
                        .padding(
                            horizontal = dimensionResource(R.dimen.dp_7),
                            vertical = dimensionResource(R.dimen.dp_3)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_4)),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.edit_work_icon),
                            contentDescription = "编辑",
                            modifier = Modifier.size(dimensionResource(R.dimen.dp_10)),
                            tint = Color(0xFFE5E5E5)
                        )
                        Text(
                            "编辑",
                            color = Color(0xFFE5E5E5),
                            fontSize = fontSizeResource(R.dimen.sp_10),
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
                // The vertical gradient runs from transparent at the top to nearly opaque black at
                // the bottom, behind the overlaid title and tags.
                if (showOverlayInfo) {
                    Column(
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .fillMaxWidth()
                            .background(
                                Brush.verticalGradient(
                                    listOf(Color.Transparent, Color(0xFF000000).copy(alpha = 0.95f))
                                )
                            )
                            .padding(dimensionResource(R.dimen.dp_10))
                    ) {
                        Text(
                            text = item.title,
                            color = Color(0xFFE3E2E2),
                            fontSize = fontSizeResource(R.dimen.sp_14),
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_4)))
                        // Tags wrap in TagFlowRow with maxLines = 2.
                        TagFlowRow(maxLines = 2, spacing = dimensionResource(R.dimen.dp_4)) {
                            item.tags.forEach { tag ->
                                Text(tag, color = Color(0xFFD4C4B7), fontSize = fontSizeResource(R.dimen.sp_9))
                            }
                        }
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_6)))
                        // Under review, one label replaces the publish time and play count.
                        if (item.status == CreationStatus.UNDER_REVIEW) {
                            Text(
                                "案件审核中...",
                                color = Color(0xFFF2BE8C),
                                fontSize = fontSizeResource(R.dimen.sp_9)
                            )
                        } else {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    item.publishTime,
                                    color = Color(0xFFD4C4B7),
                                    fontSize = fontSizeResource(R.dimen.sp_11)
                                )
                                Text(
                                    item.playCount,
                                    color = Color(0xFFD4C4B7),
                                    fontSize = fontSizeResource(R.dimen.sp_11)
                                )
                            }
                        }
                    }
                }
            }
            // For statuses other than NORMAL and UNDER_REVIEW, text is laid out below the cover on
            // the darker card background.
            if (!showOverlayInfo) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(dimensionResource(R.dimen.dp_10))
                ) {
                    Text(
                        text = item.title,
                        color = Color(0xFFE3E2E2),
                        fontSize = fontSizeResource(R.dimen.sp_14),
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_4)))
                    TagFlowRow(maxLines = 2, spacing = dimensionResource(R.dimen.dp_4)) {
                        item.tags.forEach { tag ->
                            Text(tag, color = Color(0xFFA3A3A3), fontSize = fontSizeResource(R.dimen.sp_9))
                        }
                    }
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_6)))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives the description the leftover width and lets it
                        // ellipsize, so the status label at the end keeps its full width.
                        Text(
                            item.description,
                            modifier = Modifier.weight(1f),
                            color = Color(0xFFA3A3A3),
                            fontSize = fontSizeResource(R.dimen.sp_9),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_4)))
                        // Only FAILED, FROZEN and DRAFT get a label. Any other status that reaches
                        // this block shows an empty string.
                        val statusText = when (item.status) {
                            CreationStatus.FAILED -> "审核失败"
                            CreationStatus.FROZEN -> "已冻结"
                            CreationStatus.DRAFT -> "草稿"
                            else -> ""
                        }
                        Text(
                            statusText,
                            color = Color(0xFFFB7185),
                            fontSize = fontSizeResource(R.dimen.sp_9),
                            maxLines = 1
                        )
                    }
                    // The FAILED bar has no click handler of its own, so a tap on it reaches the
                    // card's onClick.
                    if (item.status == CreationStatus.FAILED) {
                        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_6)))
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(dimensionResource(R.dimen.dp_24))
                                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
                                .background(Color(0xE6E11D48)),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                "修改并重审",
                                color = Color.White,
                                fontSize = fontSizeResource(R.dimen.sp_10),
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The caller's modifier supplies width and vertical padding. Only the "创建" text calls
 * onCreateClick; the rest of the empty state is not clickable.
 */
@Composable
fun EmptyCreations(modifier: Modifier, onCreateClick: () -> Unit) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The null contentDescription marks the image as decorative.
            Image(
                painter = painterResource(R.drawable.mine_empty_creation),
                contentDescription = null,
                modifier = Modifier
                    .size(dimensionResource(R.dimen.dp_120))
                    .alpha(0.7f)
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    "无案件作品，",
                    color = Color(0xFF72777F),
                    fontSize = fontSizeResource(R.dimen.sp_12),
                    fontWeight = FontWeight.Bold
                )
                Text(
                    "创建",
                    modifier = Modifier.clickable { onCreateClick() },
                    color = Color(0xFFF2BE8C),
                    fontSize = fontSizeResource(R.dimen.sp_12),
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

/**
 * Profile header item of the list. reviewFlag drives the sign button: true shows "已签" in muted
 * colors and disables clicks, while false shows "签到" and calls onClickSign. MineScreen passes
 * isSignedIn as reviewFlag.
 */
@Composable
fun ProfileStats(
    followCount: String,
    fansCount: String,
    caseCount: String,
    personalitySignature: String,
    levelData: LevelCardData,
    isVip: Boolean,
    reviewFlag: Boolean,
    onClickSign: () -> Unit,
    avatarUrl: String = "",
    nickname: String = ""
) {
    // Held with remember only, so a dismissed tip lasts only while this item stays composed.
    // LazyColumn disposes items that scroll out of view.
    var showVipBenefit by remember { mutableStateOf(true) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(R.dimen.dp_16))
    ) {
        // The Box lets the VIP tip overlay the top-end corner without changing the row's layout.
        Box(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 为头像预留位置
                ProfileAvatar(avatarUrl, nickname, Modifier.size(dimensionResource(R.dimen.dp_62)))
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_14)))
                // weight(1f) gives the name and counts column the width left between the avatar
                // and the sign button.
                Column(modifier = Modifier.weight(1f)) {
                    ProfileNickname(nickname, isVip, Modifier.height(dimensionResource(R.dimen.dp_26)))
                    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_6)))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The follow row navigates with FollowListDestination(0) and the fans row
                        // with FollowListDestination(1). The case count row has no click action.
                        Row(
                            modifier = Modifier.clickable { AppNavigator.navigate(FollowListDestination(0)) },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text("关注 ", color = Color(0xFFA3A3A3), fontSize = fontSizeResource(R.dimen.sp_11))
                            Text(
                                followCount,
                                color = Color.White,
                                fontSize = fontSizeResource(R.dimen.sp_13),
                                fontWeight = FontWeight.Bold
                            )
                        }
                        Text(
                            "|",
                            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.dp_8)),
                            color = Color(0x33FFFFFF),
                            fontSize = fontSizeResource(R.dimen.sp_11)
                        )
                        Row(
                            modifier = Modifier.clickable { AppNavigator.navigate(FollowListDestination(1)) },
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text("粉丝 ", color = Color(0xFFA3A3A3), fontSize = fontSizeResource(R.dimen.sp_11))
                            Text(
                                fansCount,
                                color = Color.White,
                                fontSize = fontSizeResource(R.dimen.sp_13),
                                fontWeight = FontWeight.Bold
                            )
                        }
                        Text(
                            "|",
                            modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.dp_8)),
                            color = Color(0x33FFFFFF),
                            fontSize = fontSizeResource(R.dimen.sp_11)
                        )
                        Text("案件 ", color = Color(0xFFA3A3A3), fontSize = fontSizeResource(R.dimen.sp_11))
                        Text(
                            caseCount,
                            color = Color.White,
                            fontSize = fontSizeResource(R.dimen.sp_13),
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_8)))
                // sizeIn keeps the button at least dp_20 tall. clickable(enabled = !reviewFlag)
                // keeps the button drawn but ignores taps once reviewFlag is true.
                Box(
                    modifier = Modifier
                        .sizeIn(minHeight = dimensionResource(R.dimen.dp_20))
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
                        .background(if (reviewFlag) Color(0xFF3E3A34) else Color(0xFFE4BE83))
                        .clickable(enabled = !reviewFlag) { onClickSign() }
                        .padding(
                            horizontal = dimensionResource(R.dimen.dp_14),
                            vertical = dimensionResource(R.dimen.dp_1)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = if (reviewFlag) "已签" else "签到",
                        color = Color(if (reviewFlag) 0xFF8A8177 else 0xFF2C1D0B),
                        fontSize = fontSizeResource(R.dimen.sp_12),
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            // The tip shows only for non-VIP users, and only until its ✕ is tapped.
            if (showVipBenefit && !isVip) {
                Column(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(y = -dimensionResource(R.dimen.dp_4)),
                    horizontalAlignment = Alignment.End
                ) {
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_26)))
                            .background(Color(0xFFBBC6FC))
                            .padding(
                                horizontal = dimensionResource(R.dimen.dp_6),
                                vertical = dimensionResource(R.dimen.dp_1)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_2)),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                "会员每日签到多领20金币",
                                color = Color(0xFF3E2F55),
                                fontSize = fontSizeResource(R.dimen.sp_8),
                                fontWeight = FontWeight.Bold,
                                maxLines = 1
                            )
                            Text(
                                "✕",
                                modifier = Modifier.clickable { showVipBenefit = false },
                                color = Color(0xFF3E2F55),
                                fontSize = fontSizeResource(R.dimen.sp_8),
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                    // 提示气泡下方的小三角
                    Canvas(
                        modifier = Modifier
                            .padding(end = dimensionResource(R.dimen.dp_16))
                            .size(dimensionResource(R.dimen.dp_6), dimensionResource(R.dimen.dp_4))
                    ) {
                        // The path goes from top-left to top-right to bottom-centre, drawing a
                        // downward-pointing triangle that fills the dp_6 × dp_4 canvas.
                        val path = Path().apply {
                            moveTo(0f, 0f)
                            lineTo(size.width, 0f)
                            lineTo(size.width / 2f, size.height)
                            close()
                        }
                        drawPath(path, color = Color(0xFFBBC6FC))
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_12)))
        HorizontalDivider(thickness = dimensionResource(R.dimen.dp_1), color = Color(0x0DFFFFFF))
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_8)))
        // The signature text has no line limit and wraps at sp_16 line height.
        Text(
            text = personalitySignature,
            color = Color(0xFFA3A3A3),
            fontSize = fontSizeResource(R.dimen.sp_11),
            lineHeight = fontSizeResource(R.dimen.sp_16)
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_16)))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8)),
            verticalAlignment = Alignment.Top
        ) {
            // Tapping the card body navigates to CaseRecordArgs. The trailing lambda passed to
            // RankCard navigates to RuleNavEntry. Weights 2.3 and 1.06 split the width left after
            // the dp_8 gap about 68% to 32%.
            RankCard(
                levelData,
                Modifier
                    .weight(2.3f)
                    .clickable { AppNavigator.navigate(CaseRecordArgs) }
            ) { AppNavigator.navigate(RuleNavEntry) }
            // The invite card has a fixed dp_86 height, with the gift image pinned bottom-end and
            // the label drawn over it.
            Box(
                modifier = Modifier
                    .weight(1.06f)
                    .height(dimensionResource(R.dimen.dp_86))
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_8)))
                    .background(Brush.verticalGradient(listOf(Color(0xFF1D1717), Color(0xFF552F30))))
                    .clickable { AppNavigator.navigate(InviteNavEntry) }
            ) {
                Image(
                    painter = painterResource(R.drawable.invite_gift_img),
                    contentDescription = null,
                    modifier = Modifier
                        .size(Dimens.inviteGiftWidth, Dimens.inviteGiftHeight)
                        .align(Alignment.BottomEnd),
                    contentScale = ContentScale.Crop
                )
                // 固定字体缩放，避免系统字号影响卡片排版
                CompositionLocalProvider(LocalDensity provides Density(LocalDensity.current.density, 1f)) {
                    // Inside the provider the font scale is 1, so sp_12 converts with density
                    // alone and keeps the same pixel size at any system text size.
                    Text(
                        "邀请好友",
                        modifier = Modifier.padding(dimensionResource(R.dimen.dp_8)),
                        color = Color.White,
                        fontSize = fontSizeResource(R.dimen.sp_12),
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
        WelfareCard(Modifier.padding(top = dimensionResource(R.dimen.dp_8)))
        // The trailing spacer of bottomBarHeight lets the welfare card scroll clear of the area
        // that height reserves.
        Spacer(modifier = Modifier.height(Dimens.bottomBarHeight))
    }
}

/**
 * Chooses between MineReviewRoute and MineContent from isReviewMode. onPageRetry is passed as
 * onOpenShop to the first and as onBackClick to the second. Switching modes replaces the whole
 * subtree, so state remembered in the other branch is dropped.
 */
@Composable
fun MineStateContainer(
    userState: UserState = koinInject(),
    onPageRetry: () -> Unit
) {
    val isReview by userState.isReviewMode.collectAsState()
    if (isReview) {
        MineReviewRoute(onOpenShop = onPageRetry)
    } else {
        MineContent(onBackClick = onPageRetry)
    }
}

@Composable
fun CreationCountHeader(creationTotal: Int) {
    // An opaque band dp_44 high in the page background color. For example, creationTotal = 12
    // shows "共 12 部作品".
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.dp_44))
            .background(Color(0xFF121212))
            .padding(horizontal = dimensionResource(R.dimen.dp_16)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            "我的创建",
            color = Color.White,
            fontSize = fontSizeResource(R.dimen.sp_16),
            fontWeight = FontWeight.Bold
        )
        Text(
            "共 $creationTotal 部作品",
            color = Color(0xFFA3A3A3),
            fontSize = fontSizeResource(R.dimen.sp_11)
        )
    }
}

/**
 * Overlaid at the top of MineScreen, below the status bar padding and dp_56 tall. expandFraction
 * comes from the list's scroll position, where 1 means fully expanded.
 */
@Composable
fun MineTopBar(
    expandFraction: Float,
    goldCoins: String,
    avatarUrl: String,
    nickname: String,
    isVip: Boolean,
    isSigningIn: Boolean,
    isSignedIn: Boolean,
    modifier: Modifier,
    onSignInClick: () -> Unit
) {
    // 展开时背景透明，收起时逐渐显示背景色
    val backgroundColor = Color(0xFF121212).copy(alpha = (1f - expandFraction).coerceIn(0f, 1f))
    // Sizes are converted to pixels once so the avatar size can be interpolated in pixels and then
    // converted back to Dp.
    val density = LocalDensity.current
    val horizontalPaddingPx = with(density) { dimensionResource(R.dimen.dp_16).toPx() }
    val topBarHeightPx = with(density) { dimensionResource(R.dimen.dp_56).toPx() }
    val smallAvatarPx = with(density) { dimensionResource(R.dimen.dp_38).toPx() }
    val largeAvatarPx = with(density) { dimensionResource(R.dimen.dp_48).toPx() }
    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .statusBarsPadding()
            .height(dimensionResource(R.dimen.dp_56))
            .padding(horizontal = dimensionResource(R.dimen.dp_16))
    ) {
        // Worked values: expandFraction 1 gives progress 0, so the row is invisible, shifted down
        // one bar height, with a dp_48 avatar. At 0.5 it is half transparent, with the avatar
        // midway between dp_48 and dp_38. At 0 it is opaque, in place, with a dp_38 avatar.
        val collapseProgress = (1f - expandFraction).coerceIn(0f, 1f)
        val avatarSize = with(density) {
            (largeAvatarPx + (smallAvatarPx - largeAvatarPx) * collapseProgress).toDp()
        }
        // graphicsLayer applies alpha and translation at draw time, so the fade and slide do not
        // re-measure the row.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    alpha = collapseProgress
                    translationY = topBarHeightPx * expandFraction
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            AsyncImage(
                model = avatarUrl,
                contentDescription = nickname,
                modifier = Modifier
                    .size(avatarSize)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            // The gap is half of the dp_16 horizontal padding.
            Spacer(modifier = Modifier.width(with(density) { (horizontalPaddingPx / 2f).toDp() }))
            // The nickname is capped at half the bar's maximum width and ellipsized. A tap
            // navigates to EditProfileArgs.
            Text(
                text = nickname,
                modifier = Modifier.widthIn(max = this@BoxWithConstraints.maxWidth / 2).clickable { AppNavigator.navigate(EditProfileArgs) },
                color = if (isVip) Color(0xFFF2BE8C) else Color.White,
                fontSize = fontSizeResource(R.dimen.sp_14),
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(modifier = Modifier.weight(1f))
            // The gold coin text also triggers sign-in. It is clickable only while no sign-in is
            // in progress and the user has not signed in.
            Text(
                text = goldCoins,
                modifier = Modifier.clickable(enabled = !isSigningIn && !isSignedIn, onClick = onSignInClick),
                color = Color(0xFFF2BE8C),
                fontSize = fontSizeResource(R.dimen.sp_12)
            )
            // Keeps a fixed dp_120 gap at the row's end, the side where MineTopActions is drawn.
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.dp_120)))
        }
        // MineTopActions sits outside the graphicsLayer row, so the fade and slide do not apply to
        // it; only the bar background's alpha changes behind it.
        MineTopActions(Modifier.align(Alignment.CenterEnd))
    }
}
