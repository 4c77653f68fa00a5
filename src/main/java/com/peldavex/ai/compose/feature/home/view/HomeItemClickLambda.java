/*
 * Handles a click on a home item in three steps: it passes false to onHide, passes the item's
 * title to onTitleSelected, then hands scope and a new HomeScreenKt$HomeItemPager$6$3$1$1 built on
 * pagerState to e_2.j.
 */
package com.peldavex.ai.compose.feature.home.view;

import com.peldavex.ai.compose.feature.home.model.HomeItem;
import fj.a_2;
import fj.l_2;

public final class HomeItemClickLambda implements a_2 {
    public final l_2 onHide;
    public final l_2 onTitleSelected;
    public final HomeItem item;
    public final kotlinx.coroutines.z_2 scope;
    public final androidx.compose.foundation.pager.b pagerState;

    public HomeItemClickLambda(l_2 function1, l_2 function12, HomeItem item, kotlinx.coroutines.z_2 scope, androidx.compose.foundation.pager.b pagerState) {
        this.onHide = function1;
        this.onTitleSelected = function12;
        this.item = item;
        this.scope = scope;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke() {
        this.onHide.invoke(Boolean.FALSE);
        // The title is read from the item on each click, not when this object is built.
        this.onTitleSelected.invoke(this.item.getTitle());
        kotlinx.coroutines.e_2.j(this.scope, null, null, new HomeScreenKt$HomeItemPager$6$3$1$1(this.pagerState, null), 3);
        return kotlin.Unit.INSTANCE;
    }
}
