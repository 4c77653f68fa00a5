@file:JvmName("CaseComposables")

package com.peldavex.ai.compose.feature.case_.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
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
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.casefeature.navigation.CaseDetail
import app.casefeature.navigation.CaseEditorDestination
import app.state3.LoadStatus
import coil.compose.AsyncImage
import com.peldavex.ai.compose.core.navigation.AppNavigator
import com.peldavex.ai.compose.core.state.UserState
import com.peldavex.ai.compose.core.ui.component.dialog.MessageDialog
import com.peldavex.ai.compose.feature.case_.model.MyCaseItem
import com.peldavex.ai.compose.feature.case_.start.CasePlayStartRequest
import com.peldavex.ai.compose.feature.case_.start.CasePlayStarter
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseDraftStore
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseIntent
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseListViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseUiState
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseViewModel
import com.peldavex.ai.compose.feature.mine.model.MineCreationItem
import com.peldavex.ai.compose.feature.mine.view.MineDeleteCaseReference
import com.peldavex.ai.compose.feature.mine.viewModel.MineViewModel
import com.peldavex.ai.compose.feature.share.model.SharePosterData
import com.peldavex.ai.compose.feature.share.view.component.SharePosterSheet
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import resources.R
import swiperefresh.ListScreen
import typography.spResource

/** 案件 tab 的页：前三页是玩过的案件记录（CaseListViewModel 的类型即页序：全部、进行中、已结案），第四页是自己创作的案件。 */
private val caseTabTitles = listOf("全部", "进行中", "已结案", "我的创作")
private const val OWN_CASES_PAGE = 3

/**
 * 案件 tab（主页第三个 tab；路由 casefeature.CaseList 也显示它）：玩过的案件记录（继续探案、再次探案、删除，
 * 长按或「管理」进入编辑模式多选删除）、草稿箱入口（草稿数）、创建入口（清空草稿后打开创作页）与我的创作
 * （修改、分享、删除）。开局都经 [starter]：进行中的存档由服务端按案件复用。
 */
@Composable
fun CaseRoute(viewModel: CaseViewModel, draftStore: CaseDraftStore, starter: CasePlayStarter) {
    val state by viewModel.state.collectAsState()
    // 待确认删除的记录：卡片上的单条，或编辑栏里已勾选的若干条。
    val pendingDelete = remember { mutableStateOf<SoundSelection?>(null) }
    // 当前页列出的记录 id，编辑栏的「全选」用它。
    val currentIds = remember { mutableStateOf<List<String>>(emptyList()) }
    // 每次回到本页（如从草稿箱返回）都重新读草稿数。
    LaunchedEffect(Unit) { refreshDrafts(viewModel) }
    val selectTab = remember(viewModel) { CaseViewModelCallback(1, viewModel) }
    CaseScreen(
        state = state,
        onPageSelected = { tab ->
            if (state.isEditMode) viewModel.handleIntent(CaseIntent.ExitEditMode)
            selectTab(tab)
        },
        onDraftsClick = { AppNavigator.navigate(caseroutes.Drafts) },
        onCreateClick = {
            draftStore.clear()
            draftStore.setRoute(CaseEditorDestination)
            AppNavigator.navigate(CaseEditorDestination)
        },
        onManageClick = {
            viewModel.handleIntent(if (state.isEditMode) CaseIntent.ExitEditMode else CaseIntent.EnterEditMode())
        },
        onSelectAll = { viewModel.handleIntent(CaseIntent.SelectAll(currentIds.value)) },
        onDeleteSelected = {
            if (state.selectedIds.isNotEmpty()) pendingDelete.value = SoundSelection.Selected(state.selectedIds.size)
        },
    ) { page ->
        if (page == OWN_CASES_PAGE) {
            OwnCasesPage()
        } else {
            RecordsPage(page, viewModel, state, starter, pendingDelete, currentIds)
        }
    }
    pendingDelete.value?.let { selection ->
        MessageDialog(
            message = when (selection) {
                is SoundSelection.Single -> "确认删除这条案件记录？"
                is SoundSelection.Selected -> "确认删除选中的${selection.count}条案件记录？"
            },
            onDismiss = { pendingDelete.value = null },
            confirmText = "删除",
            onConfirm = { CaseViewCallback(selection, 0, viewModel, pendingDelete)() },
        )
    }
}

/** 一页记录：该页的 CaseListViewModel（按页序取）与记录卡片。 */
@Composable
private fun RecordsPage(
    page: Int,
    viewModel: CaseViewModel,
    state: CaseUiState,
    starter: CasePlayStarter,
    pendingDelete: MutableState<SoundSelection?>,
    currentIds: MutableState<List<String>>,
) {
    val pageVm = koinViewModel<CaseListViewModel>(key = "case_list_$page") { parametersOf(page, viewModel) }
    val uiState by pageVm.uiStateFlow.collectAsState()
    val items = pageVm.items2.collectAsState()
    val refreshing by pageVm.refreshingFlow.collectAsState()
    val loadingMore by pageVm.loadingMoreFlow.collectAsState()
    val hasMore by pageVm.hasMoreFlow.collectAsState()
    LaunchedEffect(items.value, state.selectedTab) { syncCurrentIds(page, state, items, currentIds) }
    val toggleSelect = remember(viewModel) { CaseViewModelCallback(0, viewModel) }
    CaseTabLayout(uiState, items.value, refreshing, loadingMore, hasMore, pageVm::refresh, pageVm::loadMore, pageVm::reset) { item ->
        CaseCard(
            item = item,
            isEditMode = state.isEditMode,
            isSelected = item.recordId in state.selectedIds,
            onEdit = null,
            onDelete = { pendingDelete.value = SoundSelection.Single(item.recordId) },
            onStart = {
                starter.start(
                    CasePlayStartRequest(item.caseStoryId, item.coverUrl, item.videoUrl, item.title, "", item.musicUrl, item.showBaseInfo)
                )
            },
            onShare = null,
            onClick = { AppNavigator.navigate(CaseDetail(item.caseStoryId)) },
            onLongClick = { viewModel.handleIntent(CaseIntent.EnterEditMode(item.recordId)) },
            onSelect = toggleSelect,
        )
    }
}

/** 我的创作：与「我的」页同一个 MineViewModel（同一页面内共用）；修改打开创作页，删除先确认，分享打开分享海报。 */
@Composable
private fun OwnCasesPage() {
    val mine = koinViewModel<MineViewModel>()
    val userState = koinInject<UserState>()
    val uiState by mine.uiStateFlow.collectAsState()
    val creations by mine.creations.collectAsState()
    val refreshing by mine.refreshingFlow.collectAsState()
    val loadingMore by mine.loadingMoreFlow.collectAsState()
    val hasMore by mine.hasMoreFlow.collectAsState()
    val nickname by userState.nickname.collectAsState()
    val avatar by userState.avatar.collectAsState()
    val inviteCode by userState.inviteCode.collectAsState()
    val deleteTarget = remember { mutableStateOf<MineCreationItem?>(null) }
    val shareTarget = remember { mutableStateOf<MineCreationItem?>(null) }
    val items = creations.map {
        MyCaseItem(it.id, it.id, it.title, it.coverUrl, "", it.rating, it.tags, "", "", null, emptyList(), 0, true)
    }
    CaseTabLayout(uiState, items, refreshing, loadingMore, hasMore, mine::refresh, mine::loadMore, mine::reset) { item ->
        val creation = creations.first { it.id == item.recordId }
        CaseCard(
            item = item,
            isEditMode = false,
            isSelected = false,
            onEdit = { mine.editCase(creation) },
            onDelete = { deleteTarget.value = creation },
            onStart = null,
            onShare = { shareTarget.value = creation },
            onClick = { mine.openCase(creation) },
            onLongClick = null,
            onSelect = {},
        )
    }
    deleteTarget.value?.let { creation ->
        MessageDialog(
            message = "确认删除案件「${creation.title}」？",
            onDismiss = { deleteTarget.value = null },
            confirmText = "删除",
            onConfirm = {
                deleteTarget.value = null
                MineDeleteCaseReference(mine)(creation.id)
            },
        )
    }
    val shared = shareTarget.value
    SharePosterSheet(
        visible = shared != null,
        data = SharePosterData(
            title = shared?.title.orEmpty(),
            description = shared?.tags.orEmpty().joinToString("  ") { "#$it" },
            authorName = nickname,
            authorAvatarUrl = avatar,
            coverUrl = shared?.coverUrl.orEmpty(),
            caseId = shared?.id.orEmpty(),
            inviteCode = inviteCode,
        ),
        onDismiss = { shareTarget.value = null },
    )
}

/**
 * 案件页的骨架：顶栏（标题、草稿箱与草稿数、创建）、页签（记录页右侧为「管理」/「完成」）、分页内容，
 * 编辑模式下底部为「全选」与「删除」。
 */
@Composable
fun CaseScreen(
    state: CaseUiState,
    onPageSelected: (Int) -> Unit,
    onDraftsClick: () -> Unit,
    onCreateClick: () -> Unit,
    onManageClick: () -> Unit,
    onSelectAll: () -> Unit,
    onDeleteSelected: () -> Unit,
    page: @Composable (Int) -> Unit,
) {
    val pagerState = rememberPagerState(initialPage = state.selectedTab) { caseTabTitles.size }
    val selectedTab by rememberUpdatedState(state.selectedTab)
    val pageSelected by rememberUpdatedState(onPageSelected)
    // 滑动翻页（停稳后）报给 view model；点页签改 selectedTab 后，分页跟着滚过去。
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.settledPage }.collect { if (it != selectedTab) pageSelected(it) }
    }
    LaunchedEffect(state.selectedTab) {
        if (pagerState.currentPage != state.selectedTab) pagerState.animateScrollToPage(state.selectedTab)
    }
    val accent = Color(0xFFF0BE72)
    Column(modifier = Modifier.fillMaxSize().background(Color(0xFF121212)).statusBarsPadding()) {
        Row(
            modifier = Modifier.fillMaxWidth().height(dimensionResource(R.dimen.dp_48)).padding(horizontal = dimensionResource(R.dimen.dp_16)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("案件", color = Color.White, fontSize = spResource(R.dimen.sp_18), fontWeight = FontWeight.Bold)
            Spacer(Modifier.weight(1f))
            CaseActionChip("草稿箱(${state.draftsCount})", Color(0xFF242424), Color.White, onDraftsClick)
            Spacer(Modifier.width(dimensionResource(R.dimen.dp_8)))
            CaseActionChip("创建案件", accent, Color(0xFF121212), onCreateClick)
        }
        Row(
            modifier = Modifier.fillMaxWidth().height(dimensionResource(R.dimen.dp_44)).padding(horizontal = dimensionResource(R.dimen.dp_16)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_16)),
        ) {
            caseTabTitles.forEachIndexed { index, title ->
                val selected = index == state.selectedTab
                Text(
                    title,
                    color = if (selected) accent else Color(0xFF8A8A8A),
                    fontSize = spResource(if (selected) R.dimen.sp_16 else R.dimen.sp_14),
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                    modifier = Modifier.clickable { onPageSelected(index) },
                )
            }
            Spacer(Modifier.weight(1f))
            if (state.selectedTab != OWN_CASES_PAGE) {
                Text(
                    if (state.isEditMode) "完成" else "管理",
                    color = Color.White,
                    fontSize = spResource(R.dimen.sp_14),
                    modifier = Modifier.clickable(onClick = onManageClick),
                )
            }
        }
        HorizontalPager(state = pagerState, modifier = Modifier.weight(1f).fillMaxWidth()) { index -> page(index) }
        if (state.isEditMode) {
            Row(
                modifier = Modifier.fillMaxWidth().background(Color(0xFF1E1E1E)).padding(dimensionResource(R.dimen.dp_12)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                CaseActionChip("全选", Color(0xFF242424), Color.White, onSelectAll)
                Spacer(Modifier.weight(1f))
                CaseActionChip("删除(${state.selectedIds.size})", Color(0xFF8A1C14), Color.White, onDeleteSelected)
            }
        }
    }
}

/** 一页案件卡片：加载中/空/出错由 ListScreen 显示，下拉刷新，滑到底加载下一页。 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CaseTabLayout(
    uiState: LoadStatus,
    items: List<MyCaseItem>,
    isRefreshing: Boolean,
    isLoadingMore: Boolean,
    hasMore: Boolean,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    itemContent: @Composable (MyCaseItem) -> Unit,
) {
    ListScreen(
        uiState = uiState,
        modifier = Modifier.fillMaxSize(),
        onRetry = onRetry,
        onAction = { Text("暂无案件", color = Color(0xFF8A8A8A), fontSize = spResource(R.dimen.sp_14)) },
    ) {
        PullToRefreshBox(isRefreshing = isRefreshing, onRefresh = onRefresh, modifier = Modifier.fillMaxSize()) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(dimensionResource(R.dimen.dp_16)),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_10)),
            ) {
                items(items, key = { it.recordId }) { itemContent(it) }
                // The trailing item asks for the next page when it is reached.
                if (hasMore) {
                    item {
                        LaunchedEffect(items.size) { onLoadMore() }
                        if (isLoadingMore) Text("加载中…", color = Color(0xFF8A8A8A), fontSize = spResource(R.dimen.sp_12))
                    }
                }
            }
        }
    }
}

/**
 * 一张案件卡片：封面、标题、难度、标签与进度（进行中第几回，或已结案次数与最近一次的结果），下方只画给出的
 * 操作（记录：继续探案/再次探案、删除；我的创作：修改、分享、删除）。编辑模式下不画操作，点卡片勾选
 * （[onSelect] 收到记录 id）。
 */
@Composable
fun CaseCard(
    item: MyCaseItem,
    isEditMode: Boolean,
    isSelected: Boolean,
    onEdit: (() -> Unit)?,
    onDelete: () -> Unit,
    onStart: (() -> Unit)?,
    onShare: (() -> Unit)?,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)?,
    onSelect: (String) -> Unit,
) {
    val accent = Color(0xFFF0BE72)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_12)))
            .background(Color(0x0DFFFFFF))
            .combinedClickable(
                onLongClick = onLongClick,
                onClick = { if (isEditMode) onSelect(item.recordId) else onClick() },
            )
            .padding(dimensionResource(R.dimen.dp_10)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            model = item.coverUrl,
            contentDescription = item.title,
            modifier = Modifier
                .size(dimensionResource(R.dimen.dp_80))
                .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_6)))
                .background(Color(0xFF2A2A2A)),
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.width(dimensionResource(R.dimen.dp_12)))
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_4))) {
            Text(
                item.title,
                color = Color(0xFFF1F5F9),
                fontSize = spResource(R.dimen.sp_16),
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_2))) {
                repeat(5) { index ->
                    Icon(
                        painter = painterResource(if (index < item.difficultyLevel) R.drawable.star_light else R.drawable.star_grey),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(R.dimen.dp_12)),
                        tint = Color.Unspecified,
                    )
                }
            }
            if (item.tags.isNotEmpty()) {
                Text(item.tags.joinToString("  ") { "#$it" }, color = Color(0xFF8A8A8A), fontSize = spResource(R.dimen.sp_12), maxLines = 1)
            }
            // Own cases (the ones that can be edited) have no plays to report.
            if (onEdit == null) {
                val latest = item.finished.firstOrNull()
                Text(
                    when {
                        item.hasOngoing -> "进行中 · ${item.progressLabel}"
                        latest != null -> "已结案 ${item.finishedTotal} 次 · " + if (latest.isVictory) "破案成功" else "破案失败"
                        else -> "已结案 ${item.finishedTotal} 次"
                    },
                    color = accent,
                    fontSize = spResource(R.dimen.sp_12),
                )
            }
            if (!isEditMode) {
                Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dp_8))) {
                    onStart?.let { CaseActionChip(if (item.hasOngoing) "继续探案" else "再次探案", accent, Color(0xFF121212), it) }
                    onEdit?.let { CaseActionChip("修改", Color(0xFF242424), Color.White, it) }
                    onShare?.let { CaseActionChip("分享", Color(0xFF242424), Color.White, it) }
                    CaseActionChip("删除", Color(0xFF242424), Color(0xFFE57368), onDelete)
                }
            }
        }
        if (isEditMode) {
            Box(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.dp_20))
                    .clip(CircleShape)
                    .background(if (isSelected) accent else Color.Transparent)
                    .border(dimensionResource(R.dimen.dp_2), accent, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                if (isSelected) Text("✓", color = Color(0xFF121212), fontSize = spResource(R.dimen.sp_12))
            }
        }
    }
}

/** A small rounded button with a label. */
@Composable
private fun CaseActionChip(text: String, background: Color, textColor: Color, onClick: () -> Unit) {
    Text(
        text,
        color = textColor,
        fontSize = spResource(R.dimen.sp_12),
        modifier = Modifier
            .clip(RoundedCornerShape(dimensionResource(R.dimen.dp_4)))
            .background(background)
            .clickable(onClick = onClick)
            .padding(horizontal = dimensionResource(R.dimen.dp_10), vertical = dimensionResource(R.dimen.dp_6)),
    )
}
