/*
 * Sends a CommentAction.ExpandSubComments intent carrying only the captured comment's id to the
 * view model each time it is invoked. Unlike CaseCommentLikeAction, it reads no sub-comments.
 */
package com.peldavex.ai.compose.feature.home.view;

import com.peldavex.ai.compose.feature.home.model.CommentItem;
import com.peldavex.ai.compose.feature.home.viewmodel.CaseCommentViewModel;

import kotlin.Unit;

import app.home.mvi.CommentAction;

public final class CaseCommentReplyAction implements fj.a_2 {
    public final CaseCommentViewModel viewModel;
    public final CommentItem comment;

    @Override
    public final Object invoke() {
        CaseCommentViewModel target = viewModel;
        CommentAction.ExpandSubComments actionInput = new CommentAction.
        ExpandSubComments(comment.getId());
        target.handleIntent(actionInput);
        return Unit.INSTANCE;
    }

    public CaseCommentReplyAction(CaseCommentViewModel vm, CommentItem c) {
        viewModel = vm;
        comment = c;
    }
}
