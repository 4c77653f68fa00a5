/*
 * Holds one of two no-argument actions chosen by kind, keeping scope and target as plain Objects
 * that each branch casts to the types it needs.
 */
package com.peldavex.ai.compose.feature.home.view;

import com.peldavex.ai.compose.feature.home.model.CommentItem;
import fj.a_2;
import fj.p_2;

public final class CommentActionLambda implements a_2 {
    public final int kind;
    public final Object scope;
    public final Object target;

    /**
     * The argument order is (scope, kind, target), which is not the field order.
     */
    public CommentActionLambda(Object obj, int i, Object obj2) {
        this.kind = i;
        this.scope = obj;
        this.target = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // With kind 0 the fields hold a coroutine scope and pager state, which go to e_2.j
            // with a new HomeScreenKt$HomeItemPager$6$1$1$1 built on the pager state.
            case 0:
                kotlinx.coroutines.z_2 scope = (kotlinx.coroutines.z_2) this.scope;
                androidx.compose.foundation.pager.b pagerState = (androidx.compose.foundation.pager.b) this.target;
                kotlinx.coroutines.e_2.j(scope, null, null, new HomeScreenKt$HomeItemPager$6$1$1$1(pagerState, null), 3);
                return kotlin.Unit.INSTANCE;
            // Every other kind treats scope as a two-argument callback and sends it the comment id
            // and its liked flag, both read when the action runs.
            default:
                p_2 onLike = (p_2) this.scope;
                CommentItem comment = (CommentItem) this.target;
                onLike.invoke(comment.getId(), comment.isLiked());
                return kotlin.Unit.INSTANCE;
        }
    }
}
