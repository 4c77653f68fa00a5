/*
 * Sends a CommentAction.ToggleSubComments intent to the view model for one comment when invoked.
 * The ids come from the comment captured at construction, so another comment needs a new instance.
 */
package com.peldavex.ai.compose.feature.home.view;

import com.peldavex.ai.compose.feature.home.model.CommentItem;
import com.peldavex.ai.compose.feature.home.viewmodel.CaseCommentViewModel;

import kotlin.Unit;

import app.home.mvi.CommentAction;

public final class CaseCommentLikeAction implements fj.a_2 {
    public final CaseCommentViewModel viewModel;
    public final CommentItem comment;

    @Override
    public final Object invoke() {
        CaseCommentViewModel target = viewModel;
        CommentItem subComment;

        CommentAction.ToggleSubComments actionInput = new CommentAction.
        ToggleSubComments(comment.getId(), (subComment = kotlin.collections.t_2.X1(comment.getSubComments())) != null ? subComment.getId() : null);
        target.handleIntent(actionInput);

        return Unit.INSTANCE;
    }

    public CaseCommentLikeAction(CaseCommentViewModel vm, CommentItem c) {
        viewModel = vm;
        comment = c;
    }
}
