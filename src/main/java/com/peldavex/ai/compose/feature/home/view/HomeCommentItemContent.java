/*
 * Renders one row of a lazy comment list. invoke receives the item scope, the row index, a
 * composer and a changed mask, then looks up the comment at that index. It passes the comment, its
 * expanded sub-comments and eight callbacks to HomeDetailScreenKt.CommentThread. Every row built
 * from the same instance shares the state holders captured at construction. These holders go into
 * the callbacks rather than being read here, except expandedState, whose CommentUiState supplies
 * the sub-comment list.
 */
package com.peldavex.ai.compose.feature.home.view;

import androidx.compose.foundation.lazy.e_2;
import androidx.compose.runtime.i3_2;
import androidx.compose.runtime.l1_2;
import androidx.compose.runtime.l_2;

import com.peldavex.ai.compose.feature.home.model.CommentItem;
import com.peldavex.ai.compose.feature.home.model.HomeDetail;
import com.peldavex.ai.compose.feature.home.viewmodel.CaseCommentViewModel;

import java.util.List;

import kotlin.Unit;

import app.home.mvi.CommentUiState;

public final class HomeCommentItemContent implements fj.r_2 {
    public final List items;
    public final CaseCommentViewModel viewModel;
    public final l1_2 loading;
    public final l1_2 error;
    public final i3_2 expandedState;
    public final l1_2 expanded;
    public final l1_2 selected;
    public final l1_2 showDialog;
    public final l1_2 replyText;
    public final HomeDetail detail;

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        e_2 itemScope = (e_2) first;
        int index = ((Number) second).intValue();
        l_2 composer = (l_2) third;
        int changed = ((Number) fourth).intValue();

        // dirty starts from changed; when both bits in 6 are clear, it gains 4 or 2 depending on
        // composer.M(itemScope). For example, changed 0 with M returning true gives a dirty value
        // of 4.
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.M(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // When both bits in 0x30 are clear, dirty gains 32 or 16 depending on composer.i(index).
        // Continuing the example with i returning true, dirty becomes 36.
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(index) ? 32 : 16;
        }

        // dirty & 0x93 equals 146 only when bits 0x80, 0x10 and 0x02 are set and bit 1 is clear.
        // For 36 the masked value is 0, so the second argument is true.
        if (composer.B(dirty & 1, (dirty & 0x93) != 146)) {
            // items.get throws IndexOutOfBoundsException if index lies outside items, so the row
            // index must stay within the list.
            CommentItem currItem = (CommentItem) items.get(index);
            // Paired with the composer.C call at the end of this branch, so keep both calls on the
            // same path.
            composer.N(229760325);

            List<CommentItem> commentSubComments = ((CommentUiState) expandedState.getValue()).expanded.get(currItem.getId());

            CaseCommentViewModel commentViewModel = viewModel;

            // Each callback is remembered and rebuilt only when its inputs change.
            boolean submitChanged = composer.l(commentViewModel) | composer.l(currItem);
            Object actionSubmitObj = composer.g();
            Object empty = l_2.a_2.a;
            if (submitChanged || actionSubmitObj == empty) {
                actionSubmitObj = new CommentSubmitAction(commentViewModel, currItem);
                composer.E(actionSubmitObj);
            }
            fj.a_2 commentSubmitActionCallback = (fj.a_2) actionSubmitObj;

            boolean submitHandlerChanged = composer.l(commentViewModel) | composer.l(currItem);
            Object submitActionObj = composer.g();
            if (submitHandlerChanged || submitActionObj == empty) {
                submitActionObj = new CommentSubmitCallback(commentViewModel, currItem);
                composer.E(submitActionObj);
            }
            fj.p_2 commentSubmitAction = (fj.p_2) submitActionObj;

            // ReplyInputSetter has no input check, so it is built only when composer.g returns the
            // sentinel.
            Object replyInputObj = composer.g();
            if (replyInputObj == empty) {
                replyInputObj = new ReplyInputSetter(expanded, selected, loading, error);
                composer.E(replyInputObj);
            }
            fj.q_2 replyInputSetter = (fj.q_2) replyInputObj;

            boolean likeChanged = composer.l(commentViewModel) | composer.l(currItem);
            Object likeActionObj = composer.g();
            if (likeChanged || likeActionObj == empty) {
                likeActionObj = new CaseCommentLikeAction(commentViewModel, currItem);
                composer.E(likeActionObj);
            }
            fj.a_2 commentLikeActionCallback = (fj.a_2) likeActionObj;

            boolean replyChanged = composer.l(commentViewModel) | composer.l(currItem);
            Object replyActionObj = composer.g();
            if (replyChanged || replyActionObj == empty) {
                replyActionObj = new CaseCommentReplyAction(commentViewModel, currItem);
                composer.E(replyActionObj);
            }
            fj.a_2 commentReplyActionCallback = (fj.a_2) replyActionObj;

            // showDialog is passed as CommentSelectAction's selectedComment and replyText as its
            // selectedText. Selecting therefore stores the comment in showDialog and "0" in
            // replyText.
            boolean selectChanged = composer.l(currItem) | composer.l(detail);
            Object selectActionObj = composer.g();
            if (selectChanged || selectActionObj == empty) {
                selectActionObj = new CommentSelectAction(showDialog, replyText, currItem, detail);
                composer.E(selectActionObj);
            }
            fj.a_2 commentSelectActionCallback = (fj.a_2) selectActionObj;

            // CommentClickHandler gets the same two states, comment and detail; its cached object
            // is cast to fj.l_2 only at the call.
            boolean deleteChanged = composer.l(detail) | composer.l(currItem);
            Object deleteActionObj = composer.g();
            if (deleteChanged || deleteActionObj == empty) {
                deleteActionObj = new CommentClickHandler(showDialog, replyText, currItem, detail);
                composer.E(deleteActionObj);
            }

            // The last argument ORs CommentItem.$stable with 0x6000 and is not derived from dirty.
            HomeDetailScreenKt.CommentThread(currItem, commentSubComments, commentSubmitActionCallback, commentSubmitAction, replyInputSetter, commentLikeActionCallback, commentReplyActionCallback, commentSelectActionCallback, (fj.l_2) deleteActionObj, composer, CommentItem.$stable | 0x6000);
            composer.C();
        } else {
            // Taken when composer.B returns false; no callbacks are built and CommentThread is not
            // called.
            composer.u();
        }

        return Unit.INSTANCE;
    }

    public HomeCommentItemContent(List items, CaseCommentViewModel viewModel, HomeDetail detail, i3_2 expandedState, l1_2 expanded, l1_2 selected, l1_2 loading, l1_2 error, l1_2 showDialog, l1_2 replyText) {
        this.items = items;
        this.viewModel = viewModel;
        this.detail = detail;
        this.expandedState = expandedState;
        this.expanded = expanded;
        this.selected = selected;
        this.loading = loading;
        this.error = error;
        this.showDialog = showDialog;
        this.replyText = replyText;
    }
}
