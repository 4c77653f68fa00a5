/*
 * Renders the home detail content: invoke passes the captured detail, follow and owner flags,
 * comment view model, user state, loading flag and four callbacks to
 * HomeDetailScreenKt.HomeDetailContent, together with the composer and changed | 1 through h.a.
 */
package com.peldavex.ai.compose.feature.home.view;

import androidx.compose.runtime.Composer;
import com.peldavex.ai.compose.core.state.UserState;
import com.peldavex.ai.compose.feature.home.model.HomeDetail;
import com.peldavex.ai.compose.feature.home.viewmodel.CaseCommentViewModel;
import fj.a_2;
import fj.p_2;

public final class HomeDetailContentLambda implements p_2 {
    public final HomeDetail detail;
    public final boolean isFollowed;
    public final CaseCommentViewModel commentViewModel;
    public final UserState userState;
    public final boolean isOwner;
    public final boolean isLoading;
    public final a_2 onFollow;
    public final a_2 onComment;
    public final a_2 onShare;
    public final a_2 onBack;
    /**
     * Stored as given, and its lowest bit is set only at call time, so 0 is sent as 1 and 3 stays
     * 3.
     */
    public final int changed;

    public HomeDetailContentLambda(HomeDetail homeDetail, boolean z, CaseCommentViewModel caseCommentViewModel, UserState userState, boolean z2, boolean z3, a_2 actionCallback, a_2 actionCallback2, a_2 actionCallback3, a_2 actionCallback4, int i) {
        this.detail = homeDetail;
        this.isFollowed = z;
        this.commentViewModel = caseCommentViewModel;
        this.userState = userState;
        this.isOwner = z2;
        this.isLoading = z3;
        this.onFollow = actionCallback;
        this.onComment = actionCallback2;
        this.onShare = actionCallback3;
        this.onBack = actionCallback4;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        // If the second argument is not an Integer, the cast below throws ClassCastException; the
        // number itself is not used.
        Composer composer2 = (Composer) composer;
        ((Integer) changedValue).getClass();
        // onFollow, onComment, onShare and onBack share one type, as do the three booleans, so a
        // reordering here would compile yet send taps to the wrong handler.
        HomeDetailScreenKt.HomeDetailContent(this.detail, this.isFollowed, this.commentViewModel, this.userState, this.isOwner, this.isLoading, this.onFollow, this.onComment, this.onShare, this.onBack, composer2, androidx.compose.runtime.h.a(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
