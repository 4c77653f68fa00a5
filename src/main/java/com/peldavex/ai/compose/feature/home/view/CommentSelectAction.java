/*
 * Marks a comment as selected in two state holders when invoked, subject to the ownership check
 * below. When the check passes, it stores the comment in selectedComment and the string "0" in
 * selectedText; otherwise neither state changes.
 */
package com.peldavex.ai.compose.feature.home.view;

import androidx.compose.runtime.l1_2;

import com.peldavex.ai.compose.feature.home.model.CommentItem;
import com.peldavex.ai.compose.feature.home.model.HomeDetail;

import kotlin.Unit;

public final class CommentSelectAction implements fj.a_2 {
    public final l1_2<String> selectedText;
    public final CommentItem comment;
    public final HomeDetail detail;
    public final l1_2<CommentItem> selectedComment;

    @Override
    public final Object invoke() {
        CommentItem it = comment;

        // Only the comment's author or the detail's owner may select it.
        if (it.isMe() || detail.isMine()) {
            selectedComment.setValue(it);
            selectedText.setValue("0");
        }

        return Unit.INSTANCE;
    }

    /**
     * The constructor takes selectedComment first, even though the fields declare selectedText
     * first.
     */
    public CommentSelectAction(l1_2 selectedComment, l1_2 selectedText, CommentItem comment, HomeDetail detail) {
        this.selectedText = selectedText;
        this.comment = comment;
        this.detail = detail;
        this.selectedComment = selectedComment;
    }
}
