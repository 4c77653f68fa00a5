package com.peldavex.ai.compose.feature.mine.viewModel

import androidx.lifecycle.viewModelScope
import app.audio.processing.TextUtil
import app.state3.LoadStatus
import com.peldavex.ai.compose.core.base.viewmodel.BaseMviViewModel
import com.peldavex.ai.compose.feature.case_.viewmodel.CaseDraftStore
import com.peldavex.ai.compose.feature.mine.model.MessageItem
import com.peldavex.ai.compose.feature.mine.model.MessageType
import com.peldavex.ai.compose.feature.mine.model.NoticeAction
import com.peldavex.ai.compose.feature.mine.repository.MessageRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import numbers.MathUtils
import app.crash2.ComposeDimenUtils.normalizeUrl as resolveImageUrl

class MessageViewModel(
    private val repository: MessageRepository,
    private val caseViewModel: CaseDraftStore
) : BaseMviViewModel<Unit, Unit, Nothing>(Unit) {

    // One list state per message tab
    private val systemStateFlow = MutableStateFlow(MessageTabState())
    val systemState = systemStateFlow.asStateFlow()

    private val noticeStateFlow = MutableStateFlow(MessageTabState())
    val noticeState = noticeStateFlow.asStateFlow()

    private val interactionStateFlow = MutableStateFlow(MessageTabState())
    val interactionState = interactionStateFlow.asStateFlow()

    val pendingIds = mutableSetOf<MessageType>()

    /**
     * Tab state lives in the three flows above, so the base state stays Unit and reduce does
     * nothing.
     */
    override fun reduce(oldState: Unit, intent: Unit): Pair<Unit, Nothing?> = oldState to null

    fun loadPage(type: MessageType, page: Int, append: Boolean) {
        viewModelScope.launch {
            val result = when(type) {
                MessageType.SYSTEM -> {
                    // All three tabs request pages of 10.
                    repository.systemMessages(page, 10).map { res ->
                        res.total to res.list.map {
                            MessageItem(
                                id = it.id ?: "", type = MessageType.SYSTEM,
                                title = it.title ?: "", content = it.content ?: "",
                                time = it.createdAtAgo ?: "", isUnread = (it.isRead ?: 0) == 0,
                                image = it.imageUrl ?: ""
                            )
                        }
                    }
                }
                MessageType.NOTICE -> {
                    repository.noticeMessages(page, 10).map { res ->
                        res.total to res.list.map {
                            // A missing type defaults to 1, so only an explicit 2 is a report.
                            val isReport = (it.type ?: 1) == 2
                            val storyTitle = it.storyInfo?.title ?: ""
                            val status = it.status ?: 0
                            // Status codes 1–3 get fixed labels; any other code uses statusDesc.
                            val statusText = when(status) { 1 -> "审核通过"; 2 -> "审核中"; 3 -> "审核失败"; else -> it.statusDesc ?: "" }
                            MessageItem(
                                id = it.id ?: "", type = MessageType.NOTICE,
                                title = it.title ?: "", content = it.content ?: "",
                                time = it.createdAtAgo ?: "", isUnread = (it.isRead ?: 0) == 0,
                                noticeTag = if (isReport) "探案报告" else "案件审核",
                                noticeTagIconType = if (isReport) "report" else "review",
                                caseTitle = if (storyTitle.isBlank()) "" else TextUtil.join("《", storyTitle, "》"),
                                extraReward = if (isReport) { val exp = it.expPoints ?: 0; if (exp > 0) "+$exp EXP" else "" } else "",
                                reviewStatus = if (isReport) "" else statusText,
                                actionText = when {
                                    isReport -> "查看案件报告"
                                    status == 1 -> "去探案"
                                    status == 3 -> "去修改"
                                    else -> ""
                                },
                                noticeAction = when {
                                    // Report wins over any status. Status 2 opens detail but has
                                    // no button text.
                                    isReport -> NoticeAction.REPORT
                                    status == 3 -> NoticeAction.EDIT
                                    status == 1 || status == 2 -> NoticeAction.DETAIL
                                    else -> NoticeAction.NONE
                                },
                                reportId = it.reportId ?: "", caseStoryId = it.caseStoryId ?: ""
                            )
                        }
                    }
                }
                MessageType.INTERACTION -> {
                    repository.interactionMessages(page, 10).map { res ->
                        res.total to res.list.map {
                            val rci = it.replyCommentInfo
                            // A missing replyType counts as 1. Only type 1 fills story fields,
                            // types 2 and 3 show the original comment, and type 3 uses fixed text
                            // with no reply button.
                            val replyType = it.replyType ?: 1
                            // Here isRead is compared with the string "0", so a missing value
                            // counts as read, unlike the other two tabs. Difficulty is offset by 3
                            // and clamped to 0–5: "1" gives 4, "4" gives 5, and missing or
                            // non-numeric gives 3.
                            MessageItem(
                                id = it.id ?: "", type = MessageType.INTERACTION,
                                content = if (replyType == 3) "赞了你的评论" else it.content ?: "",
                                time = it.createdAtAgo ?: "", isUnread = it.isRead == "0",
                                userAvatarUrl = it.userInfo?.headImage ?: "", userName = it.userInfo?.nickname ?: "",
                                interactionType = when(replyType) { 2 -> "reply"; 3 -> "like_comment"; else -> "comment" },
                                quoteContent = if (replyType == 1) "" else rci?.content ?: "",
                                caseTitle = if (replyType == 1) rci?.title ?: "" else "",
                                caseTags = if (replyType == 1) rci?.cate ?: emptyList() else emptyList(),
                                caseRating = if (replyType == 1) MathUtils.clamp((rci?.difficulty?.toIntOrNull() ?: 0) + 3, 0, 5) else 0,
                                caseCoverUrl = resolveImageUrl(rci?.coverImg) ?: "",
                                caseStoryId = (it.relationId ?: "").takeIf { r -> r.isNotBlank() } ?: if (replyType == 1) rci?.id ?: "" else "",
                                actionText = if (replyType == 3) "" else "回复"
                            )
                        }
                    }
                }
            }
            val sf = getStateFlow(type)
            val old = sf.value
            result.onSuccess { (total, newList) ->
                val combined = if (append) old.listData + newList else newList
                val finalUi = if (combined.isEmpty()) LoadStatus.Empty else LoadStatus.Content
                // hasMore compares loaded size to the server total: with total 25 and 20 items
                // loaded, more remain. A refresh recounts unread from loaded items only; an append
                // keeps the previous count.
                sf.value = MessageTabState(
                    uiState = finalUi, listData = combined,
                    unreadCount = if (append) old.unreadCount else combined.count { it.isUnread },
                    isRefreshing = false, isLoadingMore = false,
                    hasMoreData = combined.size < total, currentPage = page
                )
            }.onFailure {
                // A failure keeps the current list; Error shows only when a first load fails with
                // nothing on screen.
                sf.value = old.copy(uiState = if (!append && old.listData.isEmpty()) LoadStatus.Error else LoadStatus.Content, isRefreshing = false, isLoadingMore = false)
            }
        }
    }

    fun loadUnreadCounts() {
        viewModelScope.launch {
            // Each count is fetched in turn and set on its own; a failed fetch leaves that tab's
            // previous count.
            repository.systemUnread().getOrNull()?.let { systemStateFlow.value = systemStateFlow.value.copy(unreadCount = it) }
            repository.noticeUnread().getOrNull()?.let { noticeStateFlow.value = noticeStateFlow.value.copy(unreadCount = it) }
            repository.interactionUnread().getOrNull()?.let { interactionStateFlow.value = interactionStateFlow.value.copy(unreadCount = it) }
        }
    }

    fun markAllAsRead(type: MessageType) {
        viewModelScope.launch {
            // The bizType codes do not follow enum order; markSingleAsRead repeats the same
            // mapping, and both must match.
            val bizType = when(type) { MessageType.SYSTEM -> 0; MessageType.INTERACTION -> 1; MessageType.NOTICE -> 2 }
            // Local items are cleared only after the server accepts the request.
            repository.markAllRead(bizType).onSuccess {
                val sf = getStateFlow(type)
                val old = sf.value
                sf.value = old.copy(listData = old.listData.map { it.copy(isUnread = false) }, unreadCount = 0)
            }
        }
    }

    /**
     * Updates local state at once and sends markRead afterwards; its result is ignored, so a
     * failed call leaves the item shown as read.
     */
    fun markSingleAsRead(type: MessageType, messageId: String) {
        val state = getStateFlow(type).value
        val item = state.listData.firstOrNull { it.id == messageId }
        // Returning for missing or already read items keeps unreadCount from dropping twice for
        // one message.
        if (item == null || !item.isUnread) return
        val newList = state.listData.map { if (it.id == messageId) it.copy(isUnread = false) else it }
        val sf = getStateFlow(type)
        // The floor at 0 covers a count that came from loadUnreadCounts and is lower than the
        // local unread items.
        sf.value = state.copy(listData = newList, unreadCount = (state.unreadCount - 1).coerceAtLeast(0))
        viewModelScope.launch {
            val bizType = when(type) { MessageType.SYSTEM -> 0; MessageType.INTERACTION -> 1; MessageType.NOTICE -> 2 }
            repository.markRead(bizType, messageId)
        }
    }

    fun getStateFlow(type: MessageType) = when(type) {
        MessageType.SYSTEM -> systemStateFlow
        MessageType.NOTICE -> noticeStateFlow
        MessageType.INTERACTION -> interactionStateFlow
    }

}
