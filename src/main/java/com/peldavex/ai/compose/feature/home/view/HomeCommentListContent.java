/*
 * Carries the comment, its sub-comment list, the seven callbacks of one
 * HomeDetailScreenKt.CommentThread call and a changed mask, and repeats that call when invoked
 * with a composer. The arguments keep the order in which CommentThread takes them, so any change
 * to its parameters needs the same change to the fields, the constructor and invoke.
 */
package com.peldavex.ai.compose.feature.home.view;

import androidx.compose.runtime.h;

import com.peldavex.ai.compose.feature.home.model.CommentItem;

import java.util.List;

import kotlin.Unit;

public final class HomeCommentListContent implements fj.p_2 {
    public final CommentItem comment;
    public final List items;
    public final fj.a_2 onClick;
    public final fj.p_2 header;
    public final fj.q_2 footer;
    public final fj.a_2 onLike;
    public final fj.a_2 onShare;
    public final fj.a_2 onReport;
    public final fj.l_2 onDelete;
    public final int changedFlags;

    @Override
    public final Object invoke(Object first, Object second) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) first;
        ((Integer) second).intValue();
        // The lowest bit of changedFlags is set before h.a; the Integer second argument is unboxed
        // and not used.
        HomeDetailScreenKt.CommentThread(comment, items, onClick, header, footer, onLike, onShare, onReport, onDelete, composer, h.a(changedFlags | 1));
        return Unit.INSTANCE;
    }

    public HomeCommentListContent(CommentItem comment, List items, fj.a_2 onClick, fj.p_2 header, fj.q_2 footer, fj.a_2 onLike, fj.a_2 onShare, fj.a_2 onReport, fj.l_2 onDelete, int changedFlags) {
        this.comment = comment;
        this.items = items;
        this.onClick = onClick;
        this.header = header;
        this.footer = footer;
        this.onLike = onLike;
        this.onShare = onShare;
        this.onReport = onReport;
        this.onDelete = onDelete;
        this.changedFlags = changedFlags;
    }
}
