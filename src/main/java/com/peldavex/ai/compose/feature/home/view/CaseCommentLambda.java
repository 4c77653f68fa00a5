/*
 * Renders the case comment section when called with a Composer and an Integer: invoke forwards
 * every captured field to HomeDetailScreenKt.CaseCommentSection in declaration order, adds the
 * composer, passes changedFlags with its lowest bit forced on through h.a, and hands flags across
 * untouched.
 */
package com.peldavex.ai.compose.feature.home.view;

import androidx.compose.runtime.Composer;
import com.peldavex.ai.compose.feature.home.viewmodel.CaseCommentViewModel;
import com.peldavex.ai.compose.feature.home.viewmodel.CaseDetailViewModel;
import fj.a_2;
import fj.l_2;
import fj.p_2;

public final class CaseCommentLambda implements p_2 {
    public final String title;
    public final boolean isCommentEnabled;
    public final boolean isLiked;
    public final boolean isPlaying;
    public final a_2 onLike;
    public final a_2 onReply;
    public final l_2 onSubmit;
    public final CaseDetailViewModel commentState;
    public final CaseCommentViewModel viewModel;
    /**
     * Combined with 1 by bitwise OR before use, so 6 becomes 7 while an odd value such as 5 stays
     * 5.
     */
    public final int changedFlags;
    public final int flags;

    public CaseCommentLambda(String str, boolean z, boolean z2, boolean z3, a_2 actionCallback, a_2 actionCallback2, l_2 function1, CaseDetailViewModel caseDetailViewModel, CaseCommentViewModel caseCommentViewModel, int i, int i2) {
        this.title = str;
        this.isCommentEnabled = z;
        this.isLiked = z2;
        this.isPlaying = z3;
        this.onLike = actionCallback;
        this.onReply = actionCallback2;
        this.onSubmit = function1;
        this.commentState = caseDetailViewModel;
        this.viewModel = caseCommentViewModel;
        this.changedFlags = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A second argument that is not an Integer makes the cast below throw ClassCastException;
        // its value is not otherwise read.
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // The three booleans share one type and so do the two a_2 callbacks, so reordering them
        // here would still compile but feed the wrong flag or callback to the section.
        HomeDetailScreenKt.CaseCommentSection(this.title, this.isCommentEnabled, this.isLiked, this.isPlaying, this.onLike, this.onReply, this.onSubmit, this.commentState, this.viewModel, composer2, androidx.compose.runtime.h.a(this.changedFlags | 1), this.flags);
        return kotlin.Unit.INSTANCE;
    }
}
