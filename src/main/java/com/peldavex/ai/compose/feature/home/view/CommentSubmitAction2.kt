/*
 * Turns a like toggle on a reply into a ToggleLike intent for the comment view model, passing the
 * reply's id and new liked flag and using this comment's id as the root.
 */
package com.peldavex.ai.compose.feature.home.view

import app.home.mvi.CommentAction
import com.peldavex.ai.compose.feature.home.model.CommentItem
import com.peldavex.ai.compose.feature.home.viewmodel.CaseCommentViewModel

internal class CommentSubmitAction2(
    private val viewModel: CaseCommentViewModel,
    private val comment: CommentItem
) : Function2<String, Boolean, Unit> {
    override fun invoke(subId: String, liked: Boolean) {
        viewModel.handleIntent(
            CommentAction.ToggleLike(
                subId = subId,
                rootId = comment.id,
                liked = liked
            )
        )
    }
}
