/*
 * Runs one of three no-argument actions picked by kind. scope and target hold whatever that kind
 * needs: a coroutine scope and pager state, a callback and a HomeDetail, or two MutableState
 * flags.
 */
package com.peldavex.ai.compose.feature.home.view;

import androidx.compose.runtime.MutableState;
import com.peldavex.ai.compose.feature.home.model.HomeDetail;
import fj.a_2;
import fj.l_2;

public final class HomeDetailActionLambda implements a_2 {
    public final int kind;
    public final Object scope;
    public final Object target;

    /**
     * The argument order is (scope, kind, target).
     */
    public HomeDetailActionLambda(Object obj, int i, Object obj2) {
        this.kind = i;
        this.scope = obj;
        this.target = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                kotlinx.coroutines.z_2 scope = (kotlinx.coroutines.z_2) this.scope;
                androidx.compose.foundation.pager.b pagerState = (androidx.compose.foundation.pager.b) this.target;
                // Sends the scope and a new HomeScreenKt$HomeItemPager$6$2$1$1 over the pager
                // state to e_2.j.
                kotlinx.coroutines.e_2.j(scope, null, null, new HomeScreenKt$HomeItemPager$6$2$1$1(pagerState, null), 3);
                return kotlin.Unit.INSTANCE;
            case 1:
                l_2 onHomeClick = (l_2) this.scope;
                HomeDetail detail = (HomeDetail) this.target;
                onHomeClick.invoke(detail);
                return kotlin.Unit.INSTANCE;
            // Any kind other than 0 or 1 leaves comment mode and enters editing, clearing the
            // first flag before setting the second.
            default:
                MutableState isCommentMode = (MutableState) this.scope;
                MutableState editing = (MutableState) this.target;
                isCommentMode.setValue(Boolean.FALSE);
                editing.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
