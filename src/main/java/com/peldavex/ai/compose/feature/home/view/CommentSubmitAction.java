/*
 * Turns a like toggle on one comment into a view-model intent. invoke packs the held comment's id,
 * parent id and current liked state into a CommentAction.ToggleLike, passes it to handleIntent,
 * and returns Unit.INSTANCE.
 */
package com.peldavex.ai.compose.feature.home.view;

import com.peldavex.ai.compose.feature.home.model.CommentItem;
import com.peldavex.ai.compose.feature.home.viewmodel.CaseCommentViewModel;

import kotlin.Unit;

import app.home.mvi.CommentAction;

public final class CommentSubmitAction implements fj.a_2 {
    public final CaseCommentViewModel viewModel;
    public final CommentItem comment;

    public CommentSubmitAction(CaseCommentViewModel viewModel, CommentItem comment) {
        this.viewModel = viewModel;
        this.comment = comment;
    }

    @Override
    public final Object invoke() {
        viewModel.handleIntent(new CommentAction.ToggleLike(comment.getId(), comment.getParentId(), comment.isLiked()));
        return Unit.INSTANCE;
    }
}
