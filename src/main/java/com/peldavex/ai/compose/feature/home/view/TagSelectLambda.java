/*
 * Runs one of two no-argument actions chosen by kind: kind 0 stores a coroutine scope and pager
 * state in the onSelect and tag fields, and other kinds store a callback and a String id there.
 */
package com.peldavex.ai.compose.feature.home.view;

import fj.a_2;
import fj.l_2;
import app.home.mvi.DetailAction;

public final class TagSelectLambda implements a_2 {
    public final int kind;
    public final Object onSelect;
    public final Object tag;

    public TagSelectLambda(Object obj, int i, Object obj2) {
        this.kind = i;
        this.onSelect = obj;
        this.tag = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                kotlinx.coroutines.z_2 scope = (kotlinx.coroutines.z_2) this.onSelect;
                androidx.compose.foundation.pager.b pagerState = (androidx.compose.foundation.pager.b) this.tag;
                // Sends the scope and a new HomeScreenKt$HomeItemPager$5$1$1$1 over the pager
                // state to e_2.j.
                kotlinx.coroutines.e_2.j(scope, null, null, new HomeScreenKt$HomeItemPager$5$1$1$1(pagerState, null), 3);
                return kotlin.Unit.INSTANCE;
            default:
                l_2 onAction = (l_2) this.onSelect;
                String id = (String) this.tag;
                // Wraps the id in DetailAction.ToggleMusic before passing it to the callback.
                onAction.invoke(new DetailAction.ToggleMusic(id));
                return kotlin.Unit.INSTANCE;
        }
    }
}
