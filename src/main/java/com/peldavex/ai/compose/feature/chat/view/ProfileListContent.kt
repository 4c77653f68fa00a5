/*
 * Fills a LazyList with one ChatMessageItem row per message in the current PagedState. Every row
 * gets the same shared screen states and view model. The list is read from profileState each time
 * the content block runs, so rows follow the latest page data.
 */
package com.peldavex.ai.compose.feature.chat.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.peldavex.ai.compose.feature.chat.model.ChatMessage
import com.peldavex.ai.compose.feature.chat.viewmodel.InterrogateViewModel
import com.peldavex.ai.compose.feature.chat.viewmodel.PagedState

// 消息列表渲染逻辑：RefreshLayout 中的 LazyList
private class ProfileListContent(
    private val profileState: MutableState<PagedState<ChatMessage>>,
    private val caseId: String,
    private val isActive: Boolean,
    private val interrogateViewModel: InterrogateViewModel,
    private val showHints: Boolean,
    private val actionTooltipState: MutableState<Boolean>,
    private val loadingState: State<Boolean>,
    private val hintAlpha: State<Float>,
) : (LazyListScope) -> Unit {
    /**
     * dataList is read once per run, so the count, key and item lambdas all index the same
     * snapshot.
     */
    override fun invoke(scope: LazyListScope) = with(scope) {
        // Keys are message ids, and Compose throws on duplicate keys, so ids must be unique.
        // Stable keys keep each row's state attached to its message as pages are added.
        // contentType null puts all rows in one type.
        val dataList = profileState.value.listData
        items(
            count = dataList.size,
            key = { index -> dataList[index].id },
            contentType = { null },
        ) { index ->
            ChatMessageItem(
                index = index, items = dataList, caseId = caseId,
                isActive = isActive, interrogateViewModel = interrogateViewModel,
                showHints = showHints, actionTooltipState = actionTooltipState,
                loadingState = loadingState, hintAlpha = hintAlpha,
            )
        }
    }
}
