package com.peldavex.ai.compose.feature.mine.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.casefeature.navigation.CaseDetail
import app.casefeature.navigation.CaseEditorDestination
import app.casefeature.navigation.CaseResult
import app.toast.ToastUtil
import coil.compose.AsyncImage
import com.peldavex.ai.compose.core.navigation.AppNavigator2
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseDraftStore
import com.peldavex.ai.compose.feature.mine.model.MessageItem
import com.peldavex.ai.compose.feature.mine.model.MessageType
import com.peldavex.ai.compose.feature.mine.model.NoticeAction
import com.peldavex.ai.compose.feature.mine.viewModel.MessageViewModel
import kotlinx.coroutines.launch
import navigation.MessageDetailRoute
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * 消息中心：顶栏（返回、标题、全部已读）、三个消息类型标签（带未读数）和按类型分页的消息列表。
 * 点击消息先标为已读，再按类型打开：系统消息进详情，通知消息按其动作打开案件详情 / 结果报告 /
 * 编辑，互动消息打开所在案件。
 */
@Composable
fun MessageCenterRoute(viewModel: MessageViewModel = koinViewModel()) {
    val drafts: CaseDraftStore = koinInject()
    val system by viewModel.systemState.collectAsState()
    val notice by viewModel.noticeState.collectAsState()
    val interaction by viewModel.interactionState.collectAsState()
    val types = remember { MessageType.entries.toList() }
    val pagerState = rememberPagerState { types.size }
    val scope = rememberCoroutineScope()

    LaunchedEffect(Unit) { loadUnreadCountsOnRoute(viewModel) }

    Column(modifier = Modifier.fillMaxSize().background(Color(0xFF121212)).statusBarsPadding()) {
        Box(modifier = Modifier.fillMaxWidth().height(44.dp).padding(horizontal = 16.dp)) {
            Text("返回", modifier = Modifier.align(Alignment.CenterStart).clickable { AppNavigator2.navigateUp() }, color = Color.White, fontSize = 14.sp)
            Text("消息中心", modifier = Modifier.align(Alignment.Center), color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Text(
                "全部已读",
                modifier = Modifier.align(Alignment.CenterEnd).clickable { viewModel.markAllAsRead(types[pagerState.currentPage]) },
                color = Color(0xFFF2BE8C), fontSize = 13.sp
            )
        }
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(20.dp)) {
            types.forEachIndexed { index, type ->
                val unread = when (type) {
                    MessageType.SYSTEM -> system.unreadCount
                    MessageType.NOTICE -> notice.unreadCount
                    MessageType.INTERACTION -> interaction.unreadCount
                }
                Text(
                    if (unread > 0) "${type.title}($unread)" else type.title,
                    modifier = Modifier.clickable { scope.launch { scrollPagerToIndex(pagerState, index) } },
                    color = if (pagerState.currentPage == index) Color.White else Color(0xFF8A8A8A),
                    fontSize = 15.sp,
                    fontWeight = if (pagerState.currentPage == index) FontWeight.Bold else FontWeight.Normal
                )
            }
        }
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            MessageTypePagerPage(
                pageIndex = page,
                messageItems = types,
                systemViewModel = system,
                noticeViewModel = notice,
                interactionViewModel = interaction,
                onPageShown = { notifyPageVisible(MessageEnsureLoadedFunction(viewModel), it) },
                onRefresh = { viewModel.loadPage(it, 1, false) },
                onLoadMore = MessageLoadMoreAction(viewModel),
                onRetry = MessageRetryFunction(viewModel),
                onMessageAction = { type, item -> openMessage(viewModel, drafts, type, item) },
            )
        }
    }
}

private fun openMessage(viewModel: MessageViewModel, drafts: CaseDraftStore, type: MessageType, item: MessageItem) {
    viewModel.markSingleAsRead(type, item.id)
    when (type) {
        MessageType.SYSTEM -> if (item.id.isNotBlank()) AppNavigator2.navigate(MessageDetailRoute(item.id))
        MessageType.NOTICE -> when (item.noticeAction) {
            NoticeAction.DETAIL -> if (item.caseStoryId.isNotBlank()) AppNavigator2.navigate(CaseDetail(item.caseStoryId))
            NoticeAction.REPORT -> if (item.reportId.isNotBlank()) AppNavigator2.navigate(CaseResult(item.reportId))
            NoticeAction.EDIT -> if (item.caseStoryId.isBlank()) {
                ToastUtil.show("案件信息不完整，无法修改")
            } else {
                drafts.openCase(item.caseStoryId)
                drafts.setRoute(CaseEditorDestination)
                AppNavigator2.navigate(CaseEditorDestination)
            }
            NoticeAction.NONE -> {}
        }
        MessageType.INTERACTION -> if (item.caseStoryId.isNotBlank()) AppNavigator2.navigate(CaseDetail(item.caseStoryId, true))
    }
}

/**
 * 可下拉刷新的列表：滑到最后一项附近时调用 [onLoadMore]；列表为空（无消息或加载失败）时显示可点击重试的提示。
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RefreshLayout(
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onRetry: () -> Unit,
    content: LazyListScope.() -> Unit,
) {
    val listState = rememberLazyListState()
    val nearEnd by remember {
        derivedStateOf {
            val info = listState.layoutInfo
            info.totalItemsCount > 0 && (info.visibleItemsInfo.lastOrNull()?.index ?: 0) >= info.totalItemsCount - 2
        }
    }
    LaunchedEffect(nearEnd) { if (nearEnd) onLoadMore() }
    PullToRefreshBox(isRefreshing = false, onRefresh = onRefresh, modifier = Modifier.fillMaxSize()) {
        LazyColumn(state = listState, modifier = Modifier.fillMaxSize(), content = content)
        if (listState.layoutInfo.totalItemsCount == 0) {
            Text(
                "暂无消息，点击刷新",
                modifier = Modifier.align(Alignment.Center).clickable(onClick = onRetry),
                color = Color(0xFF6F737E), fontSize = 14.sp
            )
        }
    }
}

/** 一条消息：系统消息、通知消息（举报 / 审核结果）、互动消息各一种样式。 */
@Composable
fun MessageListItem(item: MessageItem, messageType: MessageType, onClick: (MessageItem) -> Unit) {
    when (messageType) {
        MessageType.SYSTEM -> OfficialMessageItem(item, MessageItemAction1(onClick, item))
        MessageType.NOTICE -> ReportMessageItem(item, MessageItemAction2(onClick, item))
        MessageType.INTERACTION -> InteractionMessageItem(item, MessageItemAction3(onClick, item))
    }
}

@Composable
private fun MessageRow(item: MessageItem, avatar: String, title: String, onClick: () -> Unit, extra: @Composable () -> Unit = {}) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.Top
    ) {
        Box {
            AsyncImage(model = avatar, contentDescription = null, modifier = Modifier.size(40.dp).clip(CircleShape).background(Color(0xFF2A2A2A)))
            if (item.isUnread) {
                Box(Modifier.size(8.dp).clip(CircleShape).background(Color(0xFFFB7185)).align(Alignment.TopEnd))
            }
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(title, modifier = Modifier.weight(1f), color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(item.time, color = Color(0xFF6F737E), fontSize = 11.sp)
            }
            Text(item.content, color = Color(0xFFD1D5DB), fontSize = 13.sp, maxLines = 3, overflow = TextOverflow.Ellipsis)
            extra()
        }
    }
}

@Composable
fun OfficialMessageItem(item: MessageItem, onClick: () -> Unit) {
    MessageRow(item, item.avatarUrl, item.title.ifBlank { "系统消息" }, onClick)
}

@Composable
fun ReportMessageItem(item: MessageItem, onClick: () -> Unit) {
    MessageRow(item, item.avatarUrl, item.title.ifBlank { item.noticeTag }, onClick) {
        if (item.caseTitle.isNotBlank()) {
            Text("《${item.caseTitle}》 ${item.reviewStatus}", color = Color(0xFFA3A3A3), fontSize = 12.sp)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            if (item.extraReward.isNotBlank()) Text(item.extraReward, color = Color(0xFFF2BE8C), fontSize = 12.sp)
            if (item.actionText.isNotBlank()) {
                Text(
                    item.actionText,
                    modifier = Modifier.clip(RoundedCornerShape(4.dp)).background(Color(0x33F2BE8C)).padding(horizontal = 6.dp, vertical = 2.dp),
                    color = Color(0xFFF2BE8C), fontSize = 12.sp
                )
            }
        }
    }
}

@Composable
fun InteractionMessageItem(item: MessageItem, onClick: () -> Unit) {
    MessageRow(item, item.userAvatarUrl, item.userName.ifBlank { item.title }, onClick) {
        if (item.quoteContent.isNotBlank()) {
            Text(item.quoteContent, color = Color(0xFF8A8A8A), fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
        if (item.caseTitle.isNotBlank()) Text("《${item.caseTitle}》", color = Color(0xFFA3A3A3), fontSize = 12.sp)
    }
}
