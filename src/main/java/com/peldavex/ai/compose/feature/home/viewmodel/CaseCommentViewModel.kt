/*
 * Drives a case's comment thread. reduce turns each CommentAction into either an immediate state
 * change or a coroutine in viewModelScope that calls CommentRepository and writes the result back.
 * Top-level comments, their total and paging flags live in separate StateFlows, while the MVI
 * state holds the submitting flag and the expanded reply lists keyed by parent id. caseId must be
 * set before loading or submitting, because those paths return early without it. Like, pin, delete
 * and submit results are patched into the lists in place rather than reloaded, except when a
 * submit returns no item.
 */
package com.peldavex.ai.compose.feature.home.viewmodel

import androidx.lifecycle.viewModelScope
import app.home.mvi.CommentAction
import app.home.mvi.CommentEffect
import app.home.mvi.CommentUiState
import com.peldavex.ai.compose.core.base.viewmodel.BaseMviViewModel
import com.peldavex.ai.compose.core.base.viewmodel.NetWorkStateHolder
import com.peldavex.ai.compose.feature.home.model.CommentItem
import com.peldavex.ai.compose.feature.home.model.toCommentItem as childToCommentItem
import com.peldavex.ai.compose.feature.home.model.toCommentItem as dataToCommentItem
import com.peldavex.ai.compose.feature.home.repository.CommentRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

internal class CaseCommentViewModel(
    private val repository: CommentRepository,
) : BaseMviViewModel<CommentUiState, CommentAction, CommentEffect>(CommentUiState()) {

    /**
     * While null, LoadFirstPage, Refresh, LoadMore and SubmitComment change nothing; otherwise it
     * is sent to the repository as the case id.
     */
    var caseId: String? = null
    /**
     * Runs only the first-page load and exposes its status through networkState; later pages
     * bypass it and use loadingMore instead.
     */
    private val pager = NetWorkStateHolder<Unit>()
    val networkState = pager.state
    private val comments = MutableStateFlow<List<CommentItem>>(emptyList())
    val commentsState: StateFlow<List<CommentItem>> = comments.asStateFlow()
    private val total = MutableStateFlow(0)
    val totalState: StateFlow<Int> = total.asStateFlow()
    private val hasMore = MutableStateFlow(false)
    val hasMoreState: StateFlow<Boolean> = hasMore.asStateFlow()
    private val loadingMore = MutableStateFlow(false)
    val loadingMoreState: StateFlow<Boolean> = loadingMore.asStateFlow()
    /**
     * Last top-level page merged into comments; loadMore requests page + 1 and advances this only
     * on success.
     */
    private var page = 1
    /**
     * Last reply page loaded per parent id; a parent with no entry counts as page 1, so its first
     * ExpandSubComments requests page 2.
     */
    private val childPages = mutableMapOf<String, Int>()

    override fun reduce(
        oldState: CommentUiState,
        intent: CommentAction
    ): Pair<CommentUiState, CommentEffect?> {
        when (intent) {
            CommentAction.LoadFirstPage -> {
                // Clearing first means the reload never mixes in entries from an earlier load.
                reset()
                loadFirstPage()
            }

            CommentAction.LoadMore -> {
                val oid = caseId ?: return oldState to null
                // The flag is set here, synchronously, before the coroutine starts, so a second
                // LoadMore arriving before the response is ignored; loadMore clears it when done.
                if (loadingMore.value || !hasMore.value) return oldState to null
                loadingMore.value = true
                viewModelScope.launch {
                    loadMore(oid)
                }
            }

            CommentAction.Refresh -> {
                reset()
                loadFirstPage()
            }

            is CommentAction.ToggleSubComments -> {
                val pid = intent.parentId
                // Already expanded: collapse and forget the loaded child page
                if (oldState.expanded.containsKey(pid)) {
                    childPages.remove(pid)
                    return oldState.copy(
                        expanded = oldState.expanded - pid
                    ) to null
                }
                val excludeId = intent.excludeId
                // The returned state is unchanged; the replies appear only when
                // requestChildComments writes them into expanded.
                viewModelScope.launch {
                    requestChildComments(pid,excludeId, 1)
                }
            }

            is CommentAction.ExpandSubComments -> {
                val pid = intent.parentId
                // Example: if page 2 was stored for this parent, this requests page 3.
                val nextPage = (childPages[pid] ?: 1) + 1
                viewModelScope.launch {
                    requestChildComments(pid,null ,nextPage)
                }
            }

            is CommentAction.ToggleLike -> viewModelScope.launch { toggleLike(intent) }
            is CommentAction.ToggleTop -> viewModelScope.launch { toggleTop(intent) }
            is CommentAction.DeleteComment -> viewModelScope.launch { deleteComment(intent) }
            is CommentAction.SubmitComment -> {
                val oid = caseId
                if (oid != null && !intent.content.isBlank()) {
                    viewModelScope.launch { submit(oid, intent) }
                    // submitting is set at once and cleared by submit on both success and failure;
                    // blank content or a null caseId falls through and leaves the state unchanged.
                    return oldState.copy(submitting = true) to null
                }
            }
        }
        return oldState to null
    }

    private fun loadFirstPage() {
        val oid = caseId ?: return
        pager.load(viewModelScope, false) { flow { emit(firstPage(oid)) } }
    }

    private suspend fun firstPage(oid: String): Result<Unit> {
        // Always page 1 with 10 items; reset has already set page back to 1 on the paths that
        // reach here.
        return repository.firstComments(page = 1, pageSize = 10, caseCommentId = oid)
            .map { response ->
                total.value = response.totalComment ?: 0
                comments.value = response.dataList.orEmpty().mapNotNull { it?.dataToCommentItem() }
                // A positive server total means more exist while fewer are loaded; otherwise a
                // full page of 10 is taken as a sign of another page. Example: total 25 with 10
                // loaded gives true; total 0 with 7 items gives false.
                hasMore.value = if ((response.total ?: 0) > 0) {
                    comments.value.size < (response.total ?: 0)
                } else {
                    response.dataList.orEmpty().size >= 10
                }
            }
    }

    private fun reset() {
        page = 1
        comments.value = emptyList()
        hasMore.value = false
        loadingMore.value = false
        // Replacing the whole MVI state with defaults also drops every expanded reply list and the
        // submitting flag; childPages and total are left as they are.
        setState(CommentUiState())
    }

    private suspend fun loadMore(oid: String) {
        repository.firstComments(page = page + 1, pageSize = 10, caseCommentId = oid)
            .onSuccess { response ->
                page += 1
                total.value = response.totalComment ?: total.value
                val newList = response.dataList.orEmpty().mapNotNull { it?.dataToCommentItem() }
                if (newList.isNotEmpty()) {
                    val existIds = comments.value.map { it.id }.toHashSet()
                    // Items already present are skipped by id, so an entry that shifted between
                    // pages is not shown twice, and hasMore is judged on the deduplicated size.
                    comments.value = comments.value + newList.filterNot { existIds.contains(it.id) }
                    hasMore.value = if ((response.total ?: 0) > 0) {
                        comments.value.size < (response.total ?: 0)
                    } else {
                        newList.size >= 10
                    }
                } else {
                    // An empty page ends paging even if the server total says more remain.
                    hasMore.value = false
                }
            }.onFailure {
                // The error message is shown if present, otherwise a fixed fallback text.
                postEffect(CommentEffect.ToastEffect(it.message ?: "评论加载失败"))
            }
        // Runs after success and failure alike, so LoadMore is accepted again.
        loadingMore.value = false
    }

    private suspend fun requestChildComments(
        parentId: String,
        excludeId: String?,
        page: Int
    ) {

        // Asks for 10 replies per page, passing excludeId through to the repository.
        repository.childComments(parentId, excludeId,page, 10)
            .onSuccess { response ->
                val children =
                    response.dataList.orEmpty().mapNotNull { it?.childToCommentItem() }
                childPages[parentId] = page
                // Read from the live state rather than the state given to reduce, because other
                // actions may have changed it while the request ran.
                val current = mutableState.value.expanded[parentId].orEmpty()
                // Page 1 replaces the list; later pages append and drop repeats by id, keeping the
                // first. Example: current [a, b] plus page 2 [b, c] gives [a, b, c].
                val merged = if (page <= 1) children.distinctBy { it.id }
                else (current + children).distinctBy { it.id }
                setState(
                    mutableState.value.copy(
                        expanded = mutableState.value.expanded + (parentId to merged)
                    )
                )
            }.onFailure {
                postEffect(CommentEffect.ToastEffect(it.message ?: "评论加载失败"))
            }

    }

    private suspend fun toggleLike(intent: CommentAction.ToggleLike) {
        val id = intent.commentId
        // The request is chosen from the liked flag carried by the action, and the item is flipped
        // only after the call succeeds.
        val result = if (intent.isLiked) repository.unLike(id) else repository.like(id)
        result.onSuccess {
            updateComments(intent.commentId, intent.parentId) { item ->
                item.copy(
                    isLiked = !intent.isLiked,
                    likeCount = when {
                        // Liking adds one; unliking subtracts one but never goes below zero, so a
                        // count of 0 stays 0.
                        !intent.isLiked -> item.likeCount + 1
                        item.likeCount > 0 -> item.likeCount - 1
                        else -> 0
                    }
                )
            }
        }.onFailure {
            postEffect(CommentEffect.ToastEffect(it.message ?: "操作失败"))
        }
    }

    private suspend fun toggleTop(intent: CommentAction.ToggleTop) {
        val result = if (intent.isTop) {
            repository.unTop(intent.commentId)
        } else {
            repository.top(intent.commentId)
        }
        result.onSuccess {
            // Only the isTop flag is flipped; the order of comments is not changed here.
            updateComments(intent.commentId, "0") { item ->
                item.copy(isTop = !intent.isTop)
            }
        }.onFailure {
            postEffect(CommentEffect.ToastEffect(it.message ?: "操作失败"))
        }
    }

    private suspend fun deleteComment(intent: CommentAction.DeleteComment) {
        val caseComment = intent.commentId
        val parentId = intent.parentId
        val result = repository.delete(caseComment)
        result.onSuccess {
            // A reply is removed from its parent and from the expanded lists; a top-level comment from the list
            if (parentId != "0" && parentId != caseComment) {
                comments.value = comments.value.map { comment ->
                    if (comment.id != parentId) return@map comment
                    // The parent's reply count drops by one, floored at zero.
                    comment.copy(
                        subComments = comment.subComments.filterNot { sub -> sub.id == caseComment },
                        subCommentTotalCount = (comment.subCommentTotalCount - 1).coerceAtLeast(0)
                    )
                }
                // The deleted id is filtered out of every expanded list, not only its parent's.
                setState(
                    mutableState.value.copy(
                        expanded = mutableState.value.expanded.mapValues { entry ->
                            entry.value.filterNot { it.id == caseComment }
                        }
                    )
                )
            } else {
                comments.value = comments.value.filterNot { it.id == caseComment }

            }
            // The total drops by one for replies and top-level comments alike, floored at zero.
            total.value = (total.value - 1).coerceAtLeast(0)
            postEffect(CommentEffect.DeletedEffect)
        }.onFailure {
            postEffect(CommentEffect.ToastEffect(it.message ?: "删除失败"))
        }
    }

    private fun updateComments(
        commentId: String,
        parentId: String,
        transform: (CommentItem) -> CommentItem,
    ) {
        // The transform hits a top-level comment with a matching id and a matching reply nested
        // under parentId; every other comment passes through unchanged.
        val updatedComments = comments.value.map { comment ->
            when {
                comment.id == commentId -> transform(comment)
                comment.id == parentId -> comment.copy(
                    subComments = comment.subComments.map { subComment ->
                        if (subComment.id == commentId) transform(subComment) else subComment
                    }
                )

                else -> comment
            }
        }
        comments.value = updatedComments.toList()
        // Every expanded list is searched, so a reply is updated wherever it is shown.
        setState(
            mutableState.value.copy(
                expanded = mutableState.value.expanded.mapValues { entry ->
                    entry.value.map { comment ->
                        if (comment.id == commentId) transform(comment) else comment
                    }
                }
            )
        )
    }

    private suspend fun submit(oid: String, intent: CommentAction.SubmitComment) {
        // Trimmed before sending; reduce has already rejected whitespace-only text.
        val content = intent.content.trim()
        repository.addComment(
            id = oid,
            pid = intent.parentId,
            uid = intent.replyId,
            content = content,
        ).onSuccess {
            // When the response has no item, the new comment can't be inserted locally.
            val newItem = it?.childToCommentItem()
            setState(
                mutableState.value.copy(submitting = false)
            )
            postEffect(CommentEffect.SubmittedEffect)
            if (newItem == null) {
                reset()
                // The full reload also collapses all expanded replies through reset.
                loadFirstPage()
            } else {
                // New comments are shown first
                val parentId = intent.parentId
                // A null or blank parentId means a top-level comment, placed at the front.
                if (parentId.isNullOrBlank()) {
                    comments.value = listOf(newItem) + comments.value
                    total.value += 1
                } else {
                    comments.value = comments.value.map { comment ->
                        if (comment.id != parentId) return@map comment
                        comment.copy(
                            subComments = listOf(newItem) + comment.subComments,
                            subCommentTotalCount = comment.subCommentTotalCount + 1
                        )
                    }
                    // Only a parent that is already expanded gets the item in its list; collapsed
                    // parents gain no entry here.
                    val expandedMap = mutableState.value.expanded.mapValues { entry ->
                        if (entry.key == parentId) {
                            listOf(newItem) + entry.value
                        } else {
                            entry.value
                        }
                    }
                    setState(
                        mutableState.value.copy(
                            expanded = expandedMap
                        )
                    )
                    // Replies count toward the same total as top-level comments.
                    total.value += 1
                }
            }
        }.onFailure {
            // Cleared on failure too, so the input is usable again.
            setState(
                mutableState.value.copy(submitting = false)
            )
            postEffect(CommentEffect.ToastEffect(it.message ?: "评论失败，请重试"))
        }
    }

}
