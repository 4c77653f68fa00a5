/*
 * Builds the lazy list for a case detail screen, adding items to the given LazyListScope in a
 * fixed order: three header items, at most one status item, one row per comment, and a footer when
 * comments exist. It is a plain function object taking a LazyListScope, so it can be passed as a
 * list-building lambda. The `.value` reads here decide which items are added. The items themselves
 * receive State objects rather than values, so they read the current values when they compose.
 */
package com.peldavex.ai.compose.feature.home.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import app.state3.Resource
import com.peldavex.ai.compose.feature.home.model.CommentItem
import com.peldavex.ai.compose.feature.home.model.HomeDetail
import com.peldavex.ai.compose.feature.home.viewmodel.CaseCommentViewModel

internal class CaseDetailContent(
    private val detail: HomeDetail,
    private val feedbackState: State<UIFeedbackState>,
    private val titleText: State<String>,
    private val roleState: State<Int>,
    private val tagState: State<Int>,
    private val ownerState: State<Boolean>,
    private val actionState: State<Int>,
    private val pinState: State<Int>,
    private val detailUiState: State<Resource<HomeDetail>>,
    private val commentViewModel: CaseCommentViewModel,
    private val commentList: State<List<CommentItem>>,
    private val selectedIdState: State<String?>,
    private val attachmentState: State<String?>,
    private val historyState: State<UserView?>,
    private val replyState: State<HomeReply?>,
    private val replyCountState: State<Int>
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // The three header items are added every time, whatever the load state of the detail or
        // the comments.
        scope.item { FeedbackSheetHost(detail, feedbackState) }
        scope.item { HomeRolesItemContent(detail, titleText) }
        scope.item { HomeDetailSheetHost(roleState, tagState, ownerState, actionState, pinState) }
        when {
            // At most one status item is added, and the first match wins, so Loading beats Error
            // and Error beats an empty list. Because the comment rows below are added regardless,
            // a Loading detail with three comments gives the loading item followed by three rows.
            detailUiState.value is Resource.Loading -> {
                scope.item { CommentLoadingItem() }
            }

            detailUiState.value is Resource.Error -> {
                scope.item { CommentErrorItem(commentViewModel) }
            }

            // This is reached only when the detail is neither Loading nor Error and there are no
            // comments.
            commentList.value.isEmpty() -> {
                scope.item { EmptyCommentsItem(tagState, ownerState, actionState, pinState) }
            }
        }
        // No key is given, so rows are identified by position. An empty list adds no rows.
        scope.items(commentList.value) { comment ->
            HomeCommentItemContent(
                comment = comment,
                viewModel = commentViewModel,
                detail = detail,
                selectedIdState = selectedIdState,
                tagState = tagState,
                ownerState = ownerState,
                actionState = actionState,
                pinState = pinState,
                attachmentState = attachmentState,
                historyState = historyState
            )
        }
        // The footer is skipped for an empty list, so the empty item then stands alone.
        if (commentList.value.isNotEmpty())
            scope.item { LoadingStateItem(replyState, replyCountState) }
    }
}
