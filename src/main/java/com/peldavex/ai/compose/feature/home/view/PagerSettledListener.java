/*
 * Reacts to a boolean settled signal for one pager page: when pagerState.l() equals targetPage it
 * updates the expanded and visible flags and then notifies two callbacks, and otherwise it does
 * nothing.
 */
package com.peldavex.ai.compose.feature.home.view;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;
import fj.l_2;
import app.home.mvi.DetailAction;

public final class PagerSettledListener implements l_2 {
    public final PagerState pagerState;
    public final int targetPage;
    public final l_2 onScrollChanged;
    public final l_2 onPageSettled;
    public final MutableState expanded;
    public final MutableState visible;

    public PagerSettledListener(PagerState pagerState, int i, l_2 function1, l_2 function12, MutableState mutableState, MutableState mutableState2) {
        this.pagerState = pagerState;
        this.targetPage = i;
        this.onScrollChanged = function1;
        this.onPageSettled = function12;
        this.expanded = mutableState;
        this.visible = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean isSettled = ((Boolean) obj).booleanValue();
        if (this.pagerState.l() == this.targetPage) {
            // The two flags are kept opposite: true gives expanded false and visible true, and
            // false gives the reverse.
            boolean expanding = !isSettled;
            Boolean valueOf = Boolean.valueOf(expanding);
            this.expanded.setValue(valueOf);
            this.visible.setValue(Boolean.valueOf(isSettled));
            // Both states are written before the callbacks run, so handlers that read them see the
            // new values; onScrollChanged gets a DetailAction.DetailVisible wrapper and
            // onPageSettled gets the raw flag.
            this.onScrollChanged.invoke(new DetailAction.DetailVisible(isSettled));
            this.onPageSettled.invoke(Boolean.valueOf(isSettled));
        }
        return kotlin.Unit.INSTANCE;
    }
}
