/*
 * Holds one of two no-argument actions selected by kind; the field names fit only the non-zero
 * kind, because kind 0 stores a coroutine scope and a pager state in them instead.
 */
package com.peldavex.ai.compose.feature.home.view;

import androidx.compose.runtime.MutableState;
import fj.a_2;

public final class DismissLambda implements a_2 {
    public final int kind;
    public final Object onDismiss;
    public final Object visibleState;

    public DismissLambda(Object obj, int i, Object obj2) {
        this.kind = i;
        this.onDismiss = obj;
        this.visibleState = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                kotlinx.coroutines.z_2 scope = (kotlinx.coroutines.z_2) this.onDismiss;
                androidx.compose.foundation.pager.b pagerState = (androidx.compose.foundation.pager.b) this.visibleState;
                // Sends the scope and a new HomeScreenKt$HomeItemPager$5$2$1$1 over the pager
                // state to e_2.j.
                kotlinx.coroutines.e_2.j(scope, null, null, new HomeScreenKt$HomeItemPager$5$2$1$1(pagerState, null), 3);
                return kotlin.Unit.INSTANCE;
            default:
                a_2 onDismiss = (a_2) this.onDismiss;
                ((MutableState) this.visibleState).setValue(Boolean.FALSE);
                // Runs only after the visible flag has been set to false, so the callback already
                // sees it cleared.
                onDismiss.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}
